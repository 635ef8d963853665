package app.data.repository;

import com.pritedor.data.bean.ResponseBean;

/**
 * Generic observable responses, either all of them or filtered by a key and value.
 */
public interface ResponseRepository {
    d.a.m<ResponseBean> getAll();

    d.a.m<ResponseBean> query(String key, String value);
}
