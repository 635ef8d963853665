package com.pritedor.module.account.entity;

/**
 * Empty class with no fields or methods; it carries no state.
 */
public class AccountEntityA {
}
