/*
 * Holds one in-memory banner product list in a lazily created shared instance. Callers set, read,
 * test and clear the list, and nothing is written to storage, so the list is gone when the process
 * ends.
 */
package com.app.timelesstoday.db;

import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.CollectionUtils;

import java.util.List;

public class BannersDao {

    private static BannersDao INSTANCE;
    private List<ProdcutList2.ProductsBean> banners;

    private BannersDao() {}

    public static BannersDao getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BannersDao();
        }
        return INSTANCE;
    }

    public List<ProdcutList2.ProductsBean> getBanners() {
        return banners;
    }

    /**
     * Delegates the null and empty check to CollectionUtils, so callers need not test getBanners
     * for null.
     */
    public boolean hasBanners() {
        return CollectionUtils.isNotEmpty(banners);
    }

    public void removeBanners() {
        banners = null;
    }

    public void setBanners(List<ProdcutList2.ProductsBean> banners) {
        this.banners = banners;
    }
}
