/*
 * Handles the card list response for BuyCardFragment. A JSON body whose code field is 1 is handed
 * to BuyCardFragment.onCardListLoaded. A network failure, any other code, or an exception while
 * parsing or building the list switches the fragment's flipper to child 2.
 */
package app.cardsearch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import http.HttpCallback;
import log.Logger2;

public class BuyCardListCallback extends HttpCallback {

    public final BuyCardFragment fragment;

    public BuyCardListCallback(BuyCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        if (fragment.binding.flipper != null) {
            fragment.binding.flipper.setDisplayedChild(2);
        }
    }

    @Override
    public void onSuccess(int code, Headers headers, Object o) {
        // The body arrives as a String and is logged before parsing.
        String url = (String) o;

        try {
            Logger2.log(url);
            JSONObject result = JSON.parseObject((String) o);
            // A missing code field fails when unboxed to int, and the catch below handles it like
            // any other error.
            int status = result.getInteger("code");
            if (1 == status) {
                BuyCardFragment.onCardListLoaded(fragment, result);
            } else {
                if (fragment.binding.flipper != null) {
                    fragment.binding.flipper.setDisplayedChild(2);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (fragment.binding.flipper != null) {
                fragment.binding.flipper.setDisplayedChild(2);
            }
        }
    }
}
