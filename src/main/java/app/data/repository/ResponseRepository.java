package app.data.repository;

import com.pritedor.data.bean.ResponseBean;

/**
 * Generic observable responses, either all of them or filtered by a key and value.
 */
public interface ResponseRepository {
    io.reactivex.Observable<ResponseBean> getAll();

    io.reactivex.Observable<ResponseBean> query(String key, String value);
}
