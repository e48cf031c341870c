/*
 * Maps route codes to screens: each public method tagged with @Router handles one code, reads its
 * inputs from the query string of the given Uri, and opens the matching activity through
 * ActivityLauncher, CommonUtils or an Intent it builds itself. The class is a lazily created
 * singleton and also acts as a TokenProvider<Uri>, whose onGetToken reads the token query
 * parameter. Every route method does nothing unless token, uri and context are all non-null, and
 * most also do nothing when a required parameter is blank, so an incomplete link opens no screen.
 * The handlers keep no state between calls.
 */
package com.drarorel.reader.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.main.VipFootprintActivity;
import com.drarorel.reader.core.vip.main.VipInterestsActivity;

import image.ImageLoader;

import app.ui.list.CommonUtils;

import routing.Router;

import callback.TokenProvider;

import app.launcher.ActivityLauncher;

import app.util.AppUtils;

/**
 * UriRouter的URI解析处理类
 */
public class UriRouterProxy implements TokenProvider<Uri> {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static UriRouterProxy instance;

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private UriRouterProxy() {

    }

    /**
     * Creates the instance only when the field is still null and returns the same object on every
     * later call.
     */
    public static UriRouterProxy getInstance() {
        if (instance == null)
            instance = new UriRouterProxy();
        return instance;
    }

    @Override
    public String onGetToken(Uri uri) {
        // Uri.getQueryParameter returns the decoded value, or null when the key is absent, and
        // matches the key case-sensitively, so a link carrying Token instead of token yields null
        // here.
        return uri.getQueryParameter("token");
    }

    /**
     * Opens the login screen without reading any query parameter; token and uri only have to be
     * non-null.
     */
    @Router(router = "AT001")
    public void routAT001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchLogin(context);
    }

    @Router(router = "AT002")
    public void routAT002(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchRegister(context);
    }

    /**
     * Reads the capitalized keys Code, Year and Period; QK001 does the same work with lowercase
     * keys, so each spelling reaches the same screen through a different route code.
     */
    @Router(router = "BA001")
    public void routBA001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("Code");
            String year = uri.getQueryParameter("Year");
            String period = uri.getQueryParameter("Period");
            // All three values are required; if any one is missing or blank, no screen opens.
            if (!AppUtils.anyBlank(code, year, period)) {
                JCU0100 target = new JCU0100();
                target.setCode(code);
                target.setYear(year);
                // Period is stored through setMonth, and the type is fixed to p for every link on
                // this route.
                target.setMonth(period);
                target.setType("p");
                ActivityLauncher.launchJournalDetail(context, target);
            }
        }
    }

    /**
     * Same screen as QK002, but read from the capitalized Code key; the JCU0100 is built from the
     * code alone.
     */
    @Router(router = "BB001")
    public void routBB001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("Code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchJournalDetailHome(context, new JCU0100(code));
        }
    }

    /**
     * Opens the same journal home screen as QK003, with no parameters.
     */
    @Router(router = "BC001")
    public void routBC001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchJournalHome(context);
    }

    /**
     * Uses the lowercase code key; a missing or blank code means nothing opens.
     */
    @Router(router = "CB001")
    public void routCB001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchZalsaNixPublisher(context, code);

        }
    }

    /**
     * Needs both code and name, which go into a new DDB0001 together with the fixed third value
     * Entry.
     */
    @Router(router = "CD001")
    public void routCD001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            if (!AppUtils.anyBlank(code, name)) {
                DDB0001 entry = new DDB0001(code, name, "Entry");
                ActivityLauncher.launchDictionaryEntry(context, entry);
            }
        }
    }

    /**
     * The code value is passed to the launcher as a plain string, not wrapped in a bean.
     */
    @Router(router = "CD002")
    public void routCD002(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String url = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(url))
                ActivityLauncher.launchDictionaryDetail(context, url);
        }
    }

    /**
     * Reads the same code key as CD002 but opens the entry reading screen instead of the detail
     * screen.
     */
    @Router(router = "CD003")
    public void routCD003(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String url = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(url))
                ActivityLauncher.launchDictionaryEntryRead(context, url);
        }
    }

    /**
     * Passes code before name to launchDictionarySpecialList.
     */
    @Router(router = "CD004")
    public void routCD004(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            if (!AppUtils.anyBlank(code, name))
                ActivityLauncher.launchDictionarySpecialList(context, code, name);
        }
    }

    /**
     * Passes name before code, the reverse of CD004, so any change here must keep that argument
     * order.
     */
    @Router(router = "CD005")
    public void routCD005(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            if (!AppUtils.anyBlank(code, name))
                ActivityLauncher.launchDictionaryTopClassify(context, name, code);
        }
    }

    /**
     * Only code and name are checked; subcode may be null or empty and is passed on as it is.
     */
    @Router(router = "CD006")
    public void routCD006(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            String child = uri.getQueryParameter("subcode");
            if (!AppUtils.anyBlank(code, name))
                ActivityLauncher.launchDictionaryTopClassifySelected(context, name, code, child);
        }
    }

    /**
     * Builds a page address from code and name and opens it with name as the title.
     */
    @Router(router = "CD007")
    public void routCD007(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            if (!AppUtils.anyBlank(code, name)) {
                String url = "";
                // Each value goes through Uri.encode, so a space or an ampersand in it cannot
                // break the query; for example, name a b becomes a%20b. If either value is empty,
                // an empty address is passed instead.
                if (!(code == null || code.length() == 0) && !(name == null || name.length() == 0))
                    url = "https://library.example/node/dict/topic/list?code=" + Uri.encode(code) + "&name=" + Uri.encode(name) + "&sm=app";
                ActivityLauncher.launchDictionarySpecial(context, name, url);
            }
        }
    }

    /**
     * Builds a different address: code becomes the page file name followed by .html and a fixed
     * query, while name is passed only as the title.
     */
    @Router(router = "CD008")
    public void routCD008(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String name = uri.getQueryParameter("name");
            if (!AppUtils.anyBlank(code, name))
                ActivityLauncher.launchDictionarySpecial(context, name, code == null ? "" : ("https://library.example/node/dict/topic/" + code + ".html" + "?sm=app"));
        }
    }

    @Router(router = "CD009")
    public void routCD009(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            // Reads the word key rather than code.
            String url = uri.getQueryParameter("word");
            // TextUtils.isEmpty rejects only null and zero-length strings, so a word made of
            // spaces still opens the result screen.
            if (!TextUtils.isEmpty(url)) {
                ActivityLauncher.launchDictionaryResult(context, url);
            }
        }
    }


    /**
     * Reads the Sku key and opens the same detail screen as TS001, which reads code instead.
     */
    @Router(router = "GA001")
    public void routGA001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("Sku");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchZalsaNixDetail(context, code);
        }
    }

    /**
     * Same home screen as TS002.
     */
    @Router(router = "GC001")
    public void routGC001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchZalsaNixHome(context);
    }

    /**
     * KC001 and KD001 both open course details and differ only in key case: code here, Code in
     * KD001.
     */
    @Router(router = "KC001")
    public void routKC001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchCourseDetails(context, code);
        }
    }

    @Router(router = "KD001")
    public void routKD001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("Code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchCourseDetails(context, code);
        }
    }

    /**
     * Opens the audio book list with a fixed label string; VL001 opens the same list with a
     * different label.
     */
    @Router(router = "KL001")
    public void routKL001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchAudioBookList(context, "课程");
    }

    /**
     * Lowercase counterpart of BA001: it does the same JCU0100 setup, with type fixed to p and
     * period stored as the month.
     */
    @Router(router = "QK001")
    public void routQK001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            String year = uri.getQueryParameter("year");
            String period = uri.getQueryParameter("period");
            if (!AppUtils.anyBlank(code, year, period)) {
                JCU0100 target = new JCU0100();
                target.setCode(code);
                target.setYear(year);
                target.setMonth(period);
                target.setType("p");
                ActivityLauncher.launchJournalDetail(context, target);
            }
        }
    }

    /**
     * Lowercase counterpart of BB001.
     */
    @Router(router = "QK002")
    public void routQK002(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchJournalDetailHome(context, new JCU0100(code));
        }
    }

    @Router(router = "QK003")
    public void routQK003(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchJournalHome(context);
    }

    /**
     * Same detail launch as GA001, read from the lowercase code key.
     */
    @Router(router = "TS001")
    public void routTS001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchZalsaNixDetail(context, code);
        }
    }

    @Router(router = "TS002")
    public void routTS002(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchZalsaNixHome(context);
    }

    /**
     * Opens the student identification screen without reading any query parameter.
     */
    @Router(router = "US001")
    public void routUS001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchStudentIdentify(context);
    }

    /**
     * VB001 and VD001 both open audio book details and differ only in key case: code here, Code in
     * VD001.
     */
    @Router(router = "VB001")
    public void routVB001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchAudioBookDetail(context, code);
        }
    }

    @Router(router = "VD001")
    public void routVD001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("Code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchAudioBookDetail(context, code);
        }
    }

    /**
     * Goes through the nested VoucherLauncher rather than a top-level ActivityLauncher method.
     */
    @Router(router = "VF001")
    public void routVF001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.VoucherLauncher.launchVoucherCenter(context);
    }

    @Router(router = "VL001")
    public void routVL001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchAudioBookList(context, "有声书");
    }

    @Router(router = "VP001")
    public void routVP001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            // vtype may be absent; Integer.parseInt(null) then throws NumberFormatException, which
            // the catch below turns into the default page.
            String interest = uri.getQueryParameter("vtype");
            try {
                // vtype 1-12 falls into four groups of three; anything else or a bad value uses the fallback page
                switch (Integer.parseInt(interest)) {
                    case 1:
                        ActivityLauncher.launchOpenVipCustom(context, 0, 1);
                        break;
                    case 2:
                        ActivityLauncher.launchOpenVipCustom(context, 0, 2);
                        break;
                    case 3:
                        ActivityLauncher.launchOpenVipCustom(context, 0, 3);
                        break;
                    case 4:
                        ActivityLauncher.launchOpenVipCustom(context, 1, 4);
                        break;
                    case 5:
                        ActivityLauncher.launchOpenVipCustom(context, 1, 5);
                        break;
                    case 6:
                        ActivityLauncher.launchOpenVipCustom(context, 1, 6);
                        break;
                    case 7:
                        ActivityLauncher.launchOpenVipCustom(context, 2, 7);
                        break;
                    case 8:
                        ActivityLauncher.launchOpenVipCustom(context, 2, 8);
                        break;
                    case 9:
                        ActivityLauncher.launchOpenVipCustom(context, 2, 9);
                        break;
                    case 10:
                        ActivityLauncher.launchOpenVipCustom(context, 3, 10);
                        break;
                    case 11:
                        ActivityLauncher.launchOpenVipCustom(context, 3, 11);
                        break;
                    case 12:
                        ActivityLauncher.launchOpenVipCustom(context, 3, 12);
                        break;
                    default:
                        ActivityLauncher.launchOpenVipDefault(context);
                        break;
                }
            } catch (Exception e) {
                // Any Exception is caught, so a failure thrown inside launchOpenVipCustom also
                // falls back to the default page, not only an unparsable vtype.
                ActivityLauncher.launchOpenVipDefault(context);
            }

        }
    }

    /**
     * Opens the VIP purchase record screen without reading any parameter.
     */
    @Router(router = "VP002")
    public void routVP002(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchVipOpenRecord(context);
    }

    @Router(router = "VP003")
    public void routVP003(String token, Uri uri, Context context) {
        // Starts VipFootprintActivity by class through CommonUtils instead of an ActivityLauncher
        // helper.
        if (token != null && uri != null && context != null)
            CommonUtils.startActivityByClass(context, VipFootprintActivity.class);
    }

    @Router(router = "VP004")
    public void routVP004(String token, Uri uri, Context context) {
        // Opens the VIP benefit comparison screen without reading any parameter.
        if (token != null && uri != null && context != null)
            ActivityLauncher.launchVipInterestContrast(context);
    }

    @Router(router = "VP005")
    public void routVP005(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            // Neither qtitle nor viptype is checked, so either can be null when absent and is
            // still put into the intent.
            String title = uri.getQueryParameter("qtitle");
            String type = uri.getQueryParameter("viptype");
            // The viptype value is handed to ImageLoader.createIntent under the key VIP_TYPE,
            // together with VipInterestsActivity as the target class.
            Intent intent = ImageLoader.createIntent(context, VipInterestsActivity.class, "VIP_TYPE", type);
            intent.putExtra("Q_TITLE", title);
            // OPEN_VIP_FLAG is added only when the calling context is an OpenVipActivity; from any
            // other context the extra is left out entirely, not set to false.
            if (context instanceof OpenVipActivity) intent.putExtra("OPEN_VIP_FLAG", true);
            // The activity is started from the given context directly, so the context type decides
            // how the new screen is launched.
            context.startActivity(intent);
        }
    }

    @Router(router = "VP006")
    public void routVP006(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            // Opens HomeActivity with POSITION fixed at 3; no query parameter is read.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("POSITION", 3);
            context.startActivity(intent);
        }
    }

    /**
     * A blank or missing code means the corpus detail screen is not opened.
     */
    @Router(router = "WJ001")
    public void routWJ001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!AppUtils.isBlank(code))
                ActivityLauncher.launchCorpusDetail(context, code);
        }
    }

    @Router(router = "WX001")
    public void routWX001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!TextUtils.isEmpty(code)) {
                // Wraps the code in a fresh NDI0100 with only the code set; WX002 to WX005 follow
                // the same pattern with different launchers.
                NDI0100 information = new NDI0100();
                information.setCode(code);
                ActivityLauncher.launchJouNode(context, information);
            }
        }
    }

    /**
     * WX002 and WX003 do the same thing: both open launchAcaNode with a code-only NDI0100.
     */
    @Router(router = "WX002")
    public void routWX002(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!TextUtils.isEmpty(code)) {
                NDI0100 ndi = new NDI0100();
                ndi.setCode(code);
                ActivityLauncher.launchAcaNode(context, ndi);
            }
        }
    }

    @Router(router = "WX003")
    public void routWX003(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!TextUtils.isEmpty(code)) {
                NDI0100 ndi = new NDI0100();
                ndi.setCode(code);
                ActivityLauncher.launchAcaNode(context, ndi);
            }
        }
    }

    /**
     * Same code-only NDI0100 setup, sent to launchConNode.
     */
    @Router(router = "WX004")
    public void routWX004(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!TextUtils.isEmpty(code)) {
                NDI0100 ndi = new NDI0100();
                ndi.setCode(code);
                ActivityLauncher.launchConNode(context, ndi);
            }
        }
    }

    /**
     * Same code-only NDI0100 setup, sent to launchNewNode.
     */
    @Router(router = "WX005")
    public void routWX005(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String code = uri.getQueryParameter("code");
            if (!TextUtils.isEmpty(code)) {
                NDI0100 ndi = new NDI0100();
                ndi.setCode(code);
                ActivityLauncher.launchNewNode(context, ndi);
            }
        }
    }

    /**
     * Needs both name and url; the url value is forwarded as given, and the last argument is
     * always true.
     */
    @Router(router = "WY001")
    public void routWY001(String token, Uri uri, Context context) {
        if (token != null && uri != null && context != null) {
            String name = uri.getQueryParameter("name");
            String url = uri.getQueryParameter("url");
            if (!AppUtils.anyBlank(name, url))
                ActivityLauncher.launchCommonWebView(context, name, url, true);
        }
    }
}
