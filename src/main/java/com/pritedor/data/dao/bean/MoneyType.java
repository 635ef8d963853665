package com.pritedor.data.dao.bean;

import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.MoneyRecordDao;
import com.pritedor.data.dao.MoneyTypeDao;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * Active entity owning a lazily loaded list of MoneyRecord; needs an attached DaoSession for lazy
 * loading and delete, update and refresh.
 */
public class MoneyType implements Serializable {
    
	/**
	 * Public and not set by any constructor or loader here; starts at 0.
	 */
	public int totalMoney;
	
    private Long id;
    private String color;
    private String title;
    private int budget;
    private int orderNum;
    private int type;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MoneyTypeDao myDao;

    /**
     * Null means not loaded yet; not transient, so a loaded list is serialized along with this
     * object.
     */
    private List<MoneyRecord> moneyRecords;
    
    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    static final long serialVersionUID = 1;

    public MoneyType() {
    }

    public MoneyType(Long id, String color, String title, int budget, int orderNum, int type) {
        this.id = id;
        this.color = color;
        this.title = title;
        this.budget = budget;
        this.orderNum = orderNum;
        this.type = type;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so the later active calls throw DaoException.
        myDao = daoSession != null ? daoSession.getMoneyTypeDao() : null;
    }

    public int getBudget() {
        return budget;
    }

    public String getColor() {
        return color;
    }

    public Long getId() {
        return id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MoneyRecord> getMoneyRecords() {
        if (moneyRecords == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MoneyRecordDao targetDao = daoSession.getMoneyRecordDao();
            // Queries by this id; the query runs outside the lock and may run twice under
            // contention.
            List<MoneyRecord> moneyRecordsNew = targetDao._queryMoneyType_MoneyRecords(id);
            synchronized (this) {
                // Re-checked under the lock so the first stored list wins and a concurrent
                // caller's result is dropped.
                if(moneyRecords == null) {
                    moneyRecords = moneyRecordsNew;
                }
            }
        }
        // Returns the cached list; edits to it are not persisted, and new records appear only
        // after resetMoneyRecords.
        return moneyRecords;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMoneyRecords() {
        // Synchronized to match the guarded assignment in getMoneyRecords.
        moneyRecords = null;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Convenient call for the DAO's delete. Entity must attached to an entity context. */
    public void delete() {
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
