/*
 * Holds one memo: the content text, creation, update and last sync times as strings, a hash, an
 * order, a status string and an int sync status, guid, enid and wall id strings, attributes text,
 * a cursor position and a nullable group id. It is a plain Serializable bean; each field is public
 * and has a getter and setter whose names capitalize the m prefix, such as getMContent.
 */
package com.pritedor.data.dao.bean;

import java.io.Serializable;

public class Memo implements Serializable{

    private static final long serialVersionUID = 1L;

    public Long id;
    /**
     * A nullable Long here, unlike the primitive long groupId in Account and HabitHit, so a memo
     * can carry no group and readers must handle null.
     */
    public Long groupId;
    public String mContent;
    public String mCreatedTime;
    public String mUpdatedTime;
    /**
     * mHash is only stored; nothing here computes it from mContent, so setting new content does
     * not refresh it.
     */
    public String mHash;
    public int mOrder;
    public String mLastSyncTime;
    /**
     * mStatus is a String while mSyncStatus is an int; they are separate fields and nothing here
     * keeps them consistent.
     */
    public String mStatus;
    public String mGuid;

    public String mEnid;
    public String mWallId;
    public String mAttributes;
    /**
     * mCursorPosition is a plain int with no range check against the length of mContent, so
     * callers using it as an index must bound it themselves.
     */
    public int mCursorPosition;
    public int mSyncStatus;

    public Memo() {
    }

    /**
     * Parameter order matches field declaration order; ten of the fifteen parameters are Strings,
     * so a swapped pair still compiles.
     */
    public Memo(Long id, Long groupId, String mContent, String mCreatedTime, String mUpdatedTime, String mHash, int mOrder, String mLastSyncTime, String mStatus, String mGuid, String mEnid, String mWallId, String mAttributes, int mCursorPosition, int mSyncStatus) {
        this.id = id;
        this.groupId = groupId;
        this.mContent = mContent;
        this.mCreatedTime = mCreatedTime;
        this.mUpdatedTime = mUpdatedTime;
        this.mHash = mHash;
        this.mOrder = mOrder;
        this.mLastSyncTime = mLastSyncTime;
        this.mStatus = mStatus;
        this.mGuid = mGuid;
        this.mEnid = mEnid;
        this.mWallId = mWallId;
        this.mAttributes = mAttributes;
        this.mCursorPosition = mCursorPosition;
        this.mSyncStatus = mSyncStatus;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    public String getMAttributes() {
        return mAttributes;
    }

    public String getMContent() {
        return mContent;
    }

    public String getMCreatedTime() {
        return mCreatedTime;
    }

    public int getMCursorPosition() {
        return mCursorPosition;
    }

    public String getMEnid() {
        return mEnid;
    }

    public String getMGuid() {
        return mGuid;
    }

    public String getMHash() {
        return mHash;
    }

    public String getMLastSyncTime() {
        return mLastSyncTime;
    }

    public int getMOrder() {
        return mOrder;
    }

    public String getMStatus() {
        return mStatus;
    }

    public int getMSyncStatus() {
        return mSyncStatus;
    }

    public String getMUpdatedTime() {
        return mUpdatedTime;
    }

    public String getMWallId() {
        return mWallId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMAttributes(String mAttributes) {
        this.mAttributes = mAttributes;
    }

    public void setMContent(String mContent) {
        this.mContent = mContent;
    }

    public void setMCreatedTime(String mCreatedTime) {
        this.mCreatedTime = mCreatedTime;
    }

    public void setMCursorPosition(int mCursorPosition) {
        this.mCursorPosition = mCursorPosition;
    }

    public void setMEnid(String mEnid) {
        this.mEnid = mEnid;
    }

    public void setMGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public void setMHash(String mHash) {
        this.mHash = mHash;
    }

    public void setMLastSyncTime(String mLastSyncTime) {
        this.mLastSyncTime = mLastSyncTime;
    }

    public void setMOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    public void setMStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setMSyncStatus(int mSyncStatus) {
        this.mSyncStatus = mSyncStatus;
    }

    public void setMUpdatedTime(String mUpdatedTime) {
        this.mUpdatedTime = mUpdatedTime;
    }

    public void setMWallId(String mWallId) {
        this.mWallId = mWallId;
    }

}
