/*
 * Serializable holder for a list of BackUpUrlItem records; the list is null until assigned.
 */
package com.pritedor.module.usercenter.model;

import java.io.Serializable;
import java.util.List;

public class BackUpUrlResponse  implements Serializable {
    public List<BackUpUrlItem> userBackUpList;
}
