/*
 * Holds one account record: a name, a real account string, a fakePassword string, remarks, a group
 * id and create and update dates kept as strings, plus a nullable Long id. Fields are public and
 * also reachable through getters and setters, and the class implements Serializable so instances
 * can be written by Java serialization.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class Account implements Serializable{

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as later
     * edits to the fields stay compatible.
     */
    private static final long serialVersionUID = 4306387264322400847L;
    public String accountName;
    public String fakePassword;
    public String createDate;
    /**
     * groupId is a primitive long, so it reads 0 when never set, while id stays null until
     * assigned.
     */
    public long groupId;
    public String realAccount;
    public String updateDate;
    public String remarks;
    public Long id;

    public Account() {
    }

    /**
     * Argument order differs from field declaration order, with id first and groupId second; the
     * String parameters are all the same type, so a swapped argument still compiles and callers
     * must follow this signature.
     */
    public Account(Long id, long groupId, String accountName, String realAccount, String fakePassword, String remarks, String createDate, String updateDate) {
        this.id = id;
        this.groupId = groupId;
        this.accountName = accountName;
        this.realAccount = realAccount;
        this.fakePassword = fakePassword;
        this.remarks = remarks;
        this.createDate = createDate;
        this.updateDate = updateDate;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getFakePassword() {
        return fakePassword;
    }

    public void setFakePassword(String fakePassword) {
        this.fakePassword = fakePassword;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getRealAccount() {
        return realAccount;
    }

    public void setRealAccount(String realAccount) {
        this.realAccount = realAccount;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
