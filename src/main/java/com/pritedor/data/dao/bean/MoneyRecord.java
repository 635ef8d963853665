/*
 * A serializable money record whose type is a to-one link, held both as the moneyTypeId key and as
 * a lazily loaded MoneyType. After __setDaoSession attaches a session, getMoneyType loads the type
 * through it and caches the result under the key it used. delete, update and refresh hand the
 * record to the session's MoneyRecordDao. The session and DAO fields are transient, so a
 * deserialized record is detached and those calls throw DaoException until a session is set again.
 */
package com.pritedor.data.dao.bean;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.MoneyRecordDao;
import com.pritedor.data.dao.MoneyTypeDao;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;

public class MoneyRecord implements Serializable,Cloneable {

    /** Pending reference to MoneyType */
    private Long moneyTypeId;
    private Long id;
    private int recordType;
    private int money;
    /**
     * Nothing here keeps date in step with year, month and day; setting one leaves the others
     * unchanged.
     */
    private String date;
    private int year;
    private int month;
    private int day;
    private String remark;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MoneyRecordDao myDao;

    /**
     * Holds the key that the cached moneyType was loaded for, and getMoneyType reloads whenever it
     * differs from moneyTypeId. It is transient, so after deserialization it is null and the first
     * access goes back to the DAO even though moneyType itself was serialized.
     */
    private transient Long moneyType__resolvedKey;
    
    private MoneyType moneyType;
    
    static final long serialVersionUID = 1;

    public MoneyRecord() {
    }

    /**
     * moneyTypeId comes third, after recordType, rather than in field order. The cached moneyType
     * and its resolved key stay null, so the first getMoneyType call loads from the session.
     */
    public MoneyRecord(Long id, int recordType, Long moneyTypeId, int money, String date, int year, int month, int day, String remark) {
        this.id = id;
        this.recordType = recordType;
        this.moneyTypeId = moneyTypeId;
        this.money = money;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.remark = remark;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getMoneyRecordDao() : null;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public Long getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    /** To-one relationship, resolved on first access. */
    public MoneyType getMoneyType() {
        Long __key = this.moneyTypeId;
        // Example: with moneyTypeId 5, the first call loads type 5 and records 5, and a second
        // call returns the cached object. After setMoneyTypeId(7) the keys differ, so it loads
        // again. With a null moneyTypeId the resolved key stays null, so every call goes to the
        // DAO.
        if (moneyType__resolvedKey == null || !moneyType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MoneyTypeDao targetDao = daoSession.getMoneyTypeDao();
            MoneyType moneyTypeNew = targetDao.load(__key);
            // The load runs outside the lock, so two threads may both load; the lock only keeps
            // the object and its key assigned together.
            synchronized (this) {
                moneyType = moneyTypeNew;
            	moneyType__resolvedKey = __key;
            }
        }
        return moneyType;
    }
    public void setMoneyType(MoneyType moneyType) {
        if (moneyType == null) {
            throw new DaoException("To-one property 'moneyTypeId' has not-null constraint; cannot set to-one to null");
        }    
        synchronized (this) {
            this.moneyType = moneyType;
            // The id comes from the given object, so an object with no id yet leaves both keys
            // null, and the next getMoneyType call queries the DAO again.
            moneyTypeId = moneyType.getId();
            moneyType__resolvedKey = moneyTypeId;
        }
    }

    public Long getMoneyTypeId() {
        return moneyTypeId;
    }

    public int getMonth() {
        return month;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getRemark() {
        return remark;
    }

    public int getYear() {
        return year;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMoneyTypeId(Long moneyTypeId) {
        this.moneyTypeId = moneyTypeId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** Convenient call for the DAO's delete. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only by __setDaoSession, so a record built with a constructor throws here
        // until a session is attached. The same holds for update and refresh.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for the DAO's update. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for the DAO's refresh. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

}
