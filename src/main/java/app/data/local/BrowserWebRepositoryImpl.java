/*
 * Stores browser web entries (name, url, color, order) through a greenDAO session. getAll and
 * getAllSync run the same query ordered by OrderNum ascending. getAll wraps the rows in a
 * ResponseBean with code 0 and an empty message, queries on the io scheduler and delivers on the
 * Android main thread, while getAllSync returns the rows on the caller's thread. insertDefaults
 * writes five preset entries through insertPresets and insertPreset.
 */
package app.data.local;

import app.data.repository.BrowserWebRepository;

import com.pritedor.data.bean.ResponseBean;
import com.pritedor.data.dao.BrowserWebDao;
import com.pritedor.data.dao.DaoSession;
import com.pritedor.data.dao.bean.BrowserWeb;
import com.pritedor.data.dao.db.DBManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class BrowserWebRepositoryImpl implements BrowserWebRepository {
    private DaoSession daoSession = DBManager.getInstance().getDaoSession();

    /**
     * Sets only color, name, order number and url on a new entity, then writes it with
     * insertOrReplace, which replaces an existing row instead of failing if the entity's key is
     * already present.
     */
    private void insertPreset(BrowserWebDao webDao, String name, String url, String color, int orderNum) {
        BrowserWeb web = new BrowserWeb();
        web.setColor(color);
        web.setName(name);
        web.setOrderNum(orderNum);
        web.setUrl(url);
        webDao.insertOrReplace(web);
    }

    @Override
    public io.reactivex.Observable<ResponseBean<List<BrowserWeb>>> getAll() {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<ResponseBean<List<BrowserWeb>>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseBean<List<BrowserWeb>>> emitter) {
                List<BrowserWeb> it = new ArrayList();
                org.greenrobot.greendao.query.QueryBuilder<BrowserWeb> queryBuilder = BrowserWebRepositoryImpl.this.daoSession.getBrowserWebDao().queryBuilder();
                org.greenrobot.greendao.Property[] orderProperties = new org.greenrobot.greendao.Property[1];
                orderProperties[0] = BrowserWebDao.Properties.OrderNum;
                queryBuilder.orderAsc(orderProperties);
                // The query is not wrapped in try/catch; an exception reaches subscribers as
                // onError through Observable.create.
                List<BrowserWeb> books = queryBuilder.list();
                if (books != null) {
                    it.addAll(books);
                }
                emitter.onNext(new ResponseBean(0, "", it));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public List<BrowserWeb> getAllSync() {
        List<BrowserWeb> it = new ArrayList();
        org.greenrobot.greendao.query.QueryBuilder<BrowserWeb> queryBuilder = this.daoSession.getBrowserWebDao().queryBuilder();
        org.greenrobot.greendao.Property[] orderProperties = new org.greenrobot.greendao.Property[1];
        orderProperties[0] = BrowserWebDao.Properties.OrderNum;
        queryBuilder.orderAsc(orderProperties);
        List<BrowserWeb> books = queryBuilder.list();
        if (books != null) {
            it.addAll(books);
        }
        return it;
    }

    @Override
    public long insert(BrowserWeb newWeb) {
        // This is a plain insert, so unlike the presets, a key that already exists makes it fail.
        return this.daoSession.getBrowserWebDao().insert(newWeb);
    }

    @Override
    public void update(BrowserWeb bean) {
        this.daoSession.getBrowserWebDao().update(bean);
    }

    @Override
    public void delete(BrowserWeb bean) {
        this.daoSession.getBrowserWebDao().delete(bean);
    }

    @Override
    public void insertDefaults() {
        insertPresets(this.daoSession.getBrowserWebDao());
    }

    /**
     * Takes the DAO as a parameter instead of reading the session field, so it writes through
     * whichever BrowserWebDao is passed in.
     */
    public void insertPresets(BrowserWebDao webDao) {
        // The order numbers are 0, 1, 3, 4 and 5, so getAll lists these five in the order written
        // here, and no preset uses order 2.
        insertPreset(webDao, "天气预报", "http://m5.baidu.com/s?from=124n&word=%E5%A4%A9%E6%B0%94", "#16A5D7", 0);
        insertPreset(webDao, "日历", "http://m5.baidu.com/s?from=124n&word=%E6%97%A5%E5%8E%86", "#72CAC3", 1);
        insertPreset(webDao, "微博热搜", "https://s.weibo.com/top/summary", "#F2AE3E", 3);
        insertPreset(webDao, "腾讯新闻", "https://xw.qq.com/", "#6190F5", 4);
        insertPreset(webDao, "百度翻译", "https://fanyi.baidu.com/", "#4FAFF8", 5);
    }
}
