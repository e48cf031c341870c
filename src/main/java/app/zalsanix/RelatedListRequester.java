/*
 * Builds and posts same-class list requests for a book, each asking for page size 6.
 * loadSecondPage asks for page 2 and passes the result to BookRelatedFirstPageCallback, which
 * calls loadFirstPage for page 1. That response goes to BookRelatedSecondPageCallback. The
 * listener field is shared state that every callback reads when its response arrives.
 */
package app.zalsanix;

import app.reader.util.ReaderHelper;

import app.util.AppUtils;

import util.StringUtil;

import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;

import image.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class RelatedListRequester {
    public String token;
    /**
     * The callbacks cast this to ZalsaNixDetailFragment.RelatedListener; setting it to null stops
     * the chain at the next response.
     */
    public Listener listener;

    public RelatedListRequester(String token, Listener listener) {
        this.token = token;
        this.listener = listener;
    }

    public static void loadFirstPage(RelatedListRequester requester, ZalsaNixBookInfoBean bookInfo) {
        // A null requester fails here, before any request is built; a null bookInfo fails on the
        // next line.
        Objects.requireNonNull(requester);
        String sku = bookInfo.getSku();
        String classCode = bookInfo.getClassCode();
        String ticai = bookInfo.getTiCai();
        ReaderHelper.checkParameterNotNull(sku, "sku");
        ReaderHelper.checkParameterNotNull(classCode, "classCode");
        ReaderHelper.checkParameterNotNull(ticai, "tiCai");
        try {
            // The ticai variable is reused to hold the full URL. Only TiCai is URL-encoded; sku
            // and classCode go in raw. For example, sku A1, classCode B2 and TiCai "x y" give
            // ...?sku=A1&classCode=B2&pageIndex=1&pageSize=6&TiCai=x+y.
            ticai = "https://books.example/" + "m004/xinke/web/getsameclasslist.do?sku=" + sku + "&classCode=" + classCode + "&pageIndex=" + 1 + "&pageSize=" + 6 + "&TiCai=" + URLEncoder.encode(ticai, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The fallback builds the same URL but appends TiCai without encoding.
            StringBuilder builder = StringUtil.newBuilder("https://books.example/", "m004/xinke/web/getsameclasslist.do?sku=", sku, "&classCode=", classCode);
            ImageLoader.appendAll(builder, "&pageIndex=", "1", "&pageSize=", 6);
            ticai = StringUtil.concat(builder, "&TiCai=", ticai);
        }
        // The page 1 result goes to BookRelatedSecondPageCallback, which ends the chain by showing
        // the lists.
        AppUtils.postApi("V5", ticai, new BookRelatedSecondPageCallback(requester));
    }

    public static void loadSecondPage(RelatedListRequester requester, ZalsaNixBookInfoBean bookInfo) {
        Objects.requireNonNull(requester);
        String sku = bookInfo.getSku();
        String classCode = bookInfo.getClassCode();
        String ticai = bookInfo.getTiCai();
        ReaderHelper.checkParameterNotNull(sku, "sku");
        ReaderHelper.checkParameterNotNull(classCode, "classCode");
        ReaderHelper.checkParameterNotNull(ticai, "tiCai");
        try {
            // Here sku is overwritten with the URL. The query matches loadFirstPage except for
            // pageIndex=2.
            sku = "https://books.example/" + "m004/xinke/web/getsameclasslist.do?sku=" + sku + "&classCode=" + classCode + "&pageIndex=" + 2 + "&pageSize=" + 6 + "&TiCai=" + URLEncoder.encode(ticai, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            StringBuilder builder = StringUtil.newBuilder("https://books.example/", "m004/xinke/web/getsameclasslist.do?sku=", sku, "&classCode=", classCode);
            ImageLoader.appendAll(builder, "&pageIndex=", "2", "&pageSize=", 6);
            sku = StringUtil.concat(builder, "&TiCai=", ticai);
        }
        // bookInfo travels with the callback so that page 1 can be requested once this page
        // arrives.
        AppUtils.postApi("V5", sku, new BookRelatedFirstPageCallback(requester, bookInfo));
    }

    /**
     * An empty marker type. The callbacks cast it to ZalsaNixDetailFragment.RelatedListener.
     */
    public interface Listener {
    }
}
