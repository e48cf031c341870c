/*
 * Wraps a catalog's base and route records with its term list so they can travel between Android
 * components as a Parcelable. The three-argument constructor always adds one extra term at the
 * head of the list. writeToParcel and the Parcel constructor carry base, route and term in a fixed
 * order.
 */
package com.drarorel.reader.bean.TEM;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.bean.TermBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * <p>
 * 功能描述: 目录封装实体
 * </p>
 */
@Data
@ToString
@NoArgsConstructor
public class CatalogWarpBean implements Parcelable {
    private JCU0100 base, route;
    private List<TermBean> term;

    public List<TermBean> getTerm() {
        return term;
    }

    public JCU0100 getBase() {
        return base;
    }

    public JCU0100 getRoute() {
        return route;
    }

    /**
     * Copies term into a new list, so the caller's list is left unchanged and a null term becomes
     * an empty list. The extra entry then goes at index 0, so three terms passed in give four,
     * with the extra one first.
     */
    public CatalogWarpBean(JCU0100 base, JCU0100 route, List<TermBean> term) {
        List<TermBean> terms = new ArrayList<>();
        if (term != null) terms.addAll(term);
        this.base = base;
        this.route = route;
        this.term = terms;
        // 额外添加一个全刊的
        this.term.add(0, new TermBean(网络首发, 全部文章));
    }

    public final static String 全部文章 = "全部文章";
    public final static String 网络首发 = "网络首发";

    /**
     * Base, route and term go through the parcel, and they must be read in the order writeToParcel
     * writes them. The term list already holds the prepended entry.
     */
    public CatalogWarpBean(Parcel in) {
        base = in.readParcelable(JCU0100.class.getClassLoader());
        route = in.readParcelable(JCU0100.class.getClassLoader());
        term = in.createTypedArrayList(TermBean.CREATOR);
    }

    public static final Creator<CatalogWarpBean> CREATOR = new Creator<CatalogWarpBean>() {
        @Override
        public CatalogWarpBean createFromParcel(Parcel in) {
            return new CatalogWarpBean(in);
        }

        @Override
        public CatalogWarpBean[] newArray(int size) {
            return new CatalogWarpBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(base, i);
        parcel.writeParcelable(route, i);
        // A null term, which is possible after the no-args constructor, is written as a null
        // marker and read back as null.
        parcel.writeTypedList(term);
    }
}
