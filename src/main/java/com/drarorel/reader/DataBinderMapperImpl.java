/*
 * Maps Android layout resource ids to the data-binding classes generated for this app's layouts. A
 * static block fills INTERNAL_LAYOUT_ID_LOOKUP with 128 layout ids, each paired with a consecutive
 * local id from 1 to 128. getDataBinder turns a layout id into its local id, checks the root
 * view's tag against the exact string "layout/<name>_0" for that layout, and constructs the
 * matching binding. Local ids 1 to 100 are resolved inline, and 101 to 128 are handed to
 * getDataBinderForTag. Layouts missing from the table yield null, and collectDependencies names
 * one further mapper from the data binding library's base adapters package.
 */
package com.drarorel.reader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import util.StringUtil;
import app.databinding.AboutBinding;
import app.databinding.ActivityAccountDetailBinding;
import app.databinding.AccountMoveBinding;
import app.databinding.ThirdAccountBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.BuyCardBinding;
import app.databinding.BuyLogBinding;
import app.databinding.CardBagLayoutBinding;
import app.databinding.DownLogBinding;
import app.databinding.SearchBinding2;
import app.databinding.VerifyCodeBinding2;
import app.databinding.WebViewBindingImpl;
import app.databinding.AchievementsBinding;
import app.databinding.ServiceLayoutBindingImpl;
import app.databinding.DeclareBinding;
import app.databinding.ListBinding;
import app.databinding.InputUsernameBindingImpl;
import app.databinding.FindPwdByEmailBindingImpl;
import app.databinding.PhoneLoginBinding;
import app.databinding.ByServiceBinding;
import app.databinding.FindUsernameBinding;
import app.databinding.WebViewBinding;
import app.databinding.SpecialContentBinding;
import app.databinding.HelpBinding;
import app.databinding.IdeaDetailBindingImpl;
import app.databinding.InvoiceBinding;
import app.databinding.EditInvoiceLayoutBindingImpl;
import app.databinding.InvoiceInfoBinding;
import app.databinding.JournalDetailBinding;
import app.databinding.LiveCourseBindingImpl;
import app.databinding.ImportFileBindingImpl;
import app.databinding.LoginBinding3;
import app.databinding.PasswordLoginBinding;
import app.databinding.LogoutAccountBinding3;
import app.databinding.LogoutAccountBinding2;
import app.databinding.LogoutAccountBinding4;
import app.databinding.ModifyPwdBinding;
import app.databinding.BookshelfBindingImpl;
import app.databinding.SearchBarBinding6;
import app.databinding.LoginBinding;
import app.databinding.NoteDetailBinding;
import app.databinding.OpenSuccessBinding;
import app.databinding.OrganizBindingImpl;
import app.databinding.PhoneRegisterBindingImpl;
import app.databinding.SingleButtonBinding;
import app.databinding.ControlSettingsBinding;
import app.databinding.ReadRecordBinding;
import app.databinding.SearchBarBinding4;
import app.databinding.ReadingJouDetailBinding;
import app.databinding.JournalPastBinding;
import app.databinding.ReadingLoginBindingImpl;
import app.databinding.ReadingZalsaNixBinding;
import app.databinding.SearchBarBinding;
import app.databinding.ManagerTabBinding;
import app.databinding.RegisterBinding;
import app.databinding.CouponWebBinding;
import app.databinding.NodeDetailBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.HomeBinding;
import app.databinding.SearchBarBinding3;
import app.databinding.MainPageBinding;
import app.databinding.ListStateBinding;
import app.databinding.RssCenterBinding;
import app.databinding.RssListBindingImpl;
import app.databinding.ValviVexBinding;
import app.databinding.SettingBinding;
import app.databinding.AdvertSplashBinding;
import app.databinding.CatalogBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.ToolbarItemBindingImpl;
import app.databinding.VipFootprintBinding;
import app.databinding.InterestBinding;
import app.databinding.OpenVipBinding;
import app.databinding.ProfileBinding2;
import app.databinding.WifiTransferBinding;
import app.databinding.BlankLayoutBinding3;
import app.databinding.DescriptionBindingImpl;
import app.databinding.DescBinding;
import app.databinding.BlankBinding;
import app.databinding.DescriptionBinding;
import app.databinding.DescBindingImpl;
import app.databinding.ClickableLayoutBinding;
import app.databinding.BookshelfBinding;
import app.databinding.MonitorPageBinding2;
import app.databinding.MonitorBlankBinding;
import app.databinding.BuyCardBarBinding;
import app.databinding.NoticeBinding;
import app.databinding.BuyCardSuccessBinding;
import app.databinding.CalendarBindingImpl;
import app.databinding.CardBagBindingImpl;
import app.databinding.MonitorLoadingLayoutBinding;
import app.databinding.MonitorViewBinding;
import app.databinding.SearchResultBinding;
import app.databinding.MonitorPageBindingImpl;
import app.databinding.LogoutAccountBinding;
import app.databinding.NoPassLoginBinding;
import app.databinding.LoginFormBinding;
import app.databinding.MonitorRecyclerBinding;
import app.databinding.MonitorViewBinding2;
import app.databinding.DeviceBinding;
import app.databinding.ContentStateBinding;
import app.databinding.MonitorBindingImpl;
import app.databinding.JournalPastBindingImpl;
import app.databinding.MonitorReloadLayoutBinding;
import app.databinding.RecyclebinBinding;
import app.databinding.MonitorBinding2;
import app.databinding.MonitorLayoutBindingImpl;
import app.databinding.MonitorBinding3;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.OrderFilterBinding;
import app.databinding.NavPagerBinding;
import app.databinding.NavTabsBinding2;
import app.databinding.ContentReloadBinding;
import app.databinding.VipFootprintBinding2;
import app.databinding.AccountBindingImpl;
import app.databinding.BuyCardBindingImpl;
import app.databinding.SuccessNoticeLayoutBinding;
import app.databinding.JournalDetailHomeBinding;
import app.databinding.LogoutBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.RecordSearchBinding;
import app.databinding.OzsTitleDescBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.CardBagTopBinding;
import app.databinding.OtherWayLoginBinding;
import app.databinding.SelectBinding;
import app.databinding.ReadingDownBinding;
import app.databinding.ZalsaNixDownBindingImpl;

/**
 * Holds no instance fields; every lookup goes through the shared static table, so any number of
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local ids 1 to 128, filled once by the static
     * block when the class initializes. A key that was never put reads back as 0, which both
     * getDataBinder overloads treat as "not handled here". The initial capacity of 128 equals the
     * entry count. Adding a layout needs both a put in the static block and a case with the same
     * local id in getDataBinder or getDataBinderForTag.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

    /**
     * Resolves a single root view inflated from layoutId into its binding. The layout id is first
     * translated to a local id, and unknown layouts return null. A known layout requires a
     * non-null tag on the view, and that tag must be exactly the String "layout/<name>_0" for the
     * same layout, or an IllegalArgumentException is thrown. The component is passed unchanged to
     * the binding's constructor along with the view.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and local ids start at 1, so 0 means
        // this mapper does not handle the layout. Example: the resource id of activity_splash
        // reads back 67.
        int localId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only registered layouts reach the tag checks; every other layout drops to the final
        // return null.
        if (localId > 0) {
            // The tag is read as an Object and compared by calling String.equals on the literal. A
            // tag of any other type therefore never matches and reaches its case's throw, rather
            // than causing a ClassCastException.
            Object tag = view.getTag();
            // A registered layout with a null tag skips the switch entirely and ends at the
            // RuntimeException below.
            if (tag != null) {
                // Local ids are handled in groups of 50; the third group is resolved separately
                switch ((localId - 1) / 50) {
                    // Ids 1 to 50 land here, since (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0. Every
                    // id in this range has a case that returns or throws, so control never leaves
                    // this inner switch. An id in this range without a case would fall through
                    // into the group 1 switch, because there is no break or default.
                    case 0:
                        // The inner switch tests the raw local id, not an offset within the group,
                        // so case labels equal the values put in the static block.
                        switch (localId) {
                            // Id 1 is the first registered layout, activity_aboutus. A tag for any
                            // other layout throws here instead of moving on to the next case.
                            case 1:
                                if ("layout/activity_aboutus_0".equals(tag)) {
                                    return new AboutBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_aboutus is invalid. Received: ", tag));
                            // Reached for R.layout.activity_account. The layout-to-class pairing
                            // with ActivityAccountDetailBinding is recorded only in this case.
                            case 2:
                                if ("layout/activity_account_0".equals(tag)) {
                                    return new ActivityAccountDetailBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_account is invalid. Received: ", tag));
                            // Id 3, activity_account_move. The check is equality rather than
                            // prefix matching, so the tag of id 2 does not pass here.
                            case 3:
                                if ("layout/activity_account_move_0".equals(tag)) {
                                    return new AccountMoveBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_account_move is invalid. Received: ", tag));
                            // Id 4 comes from activity_bind_third_account; (4 - 1) / 50 = 0 routed
                            // it to this group.
                            case 4:
                                if ("layout/activity_bind_third_account_0".equals(tag)) {
                                    return new ThirdAccountBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_bind_third_account is invalid. Received: ", tag));
                            // Id 5, activity_book_shelf_search. It builds SearchBindingImpl, while
                            // the search layout at id 10 builds SearchBinding2, and each accepts
                            // only its own tag.
                            case 5:
                                if ("layout/activity_book_shelf_search_0".equals(tag)) {
                                    return new SearchBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_book_shelf_search is invalid. Received: ", tag));
                            // Id 6, activity_buy_card. include_buy_card_conduct at id 116 builds
                            // BuyCardBindingImpl instead, and the two tags never cross.
                            case 6:
                                if ("layout/activity_buy_card_0".equals(tag)) {
                                    return new BuyCardBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_buy_card is invalid. Received: ", tag));
                            // Id 7, activity_buy_card_log. Only the _0 form of the tag is
                            // compared, so a tag for this layout with any other suffix also
                            // throws.
                            case 7:
                                if ("layout/activity_buy_card_log_0".equals(tag)) {
                                    return new BuyLogBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_buy_card_log is invalid. Received: ", tag));
                            // Id 8 is activity_card_bag. fragment_card_bag at id 90 is a separate
                            // layout with its own tag and binding.
                            case 8:
                                if ("layout/activity_card_bag_0".equals(tag)) {
                                    return new CardBagLayoutBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_card_bag is invalid. Received: ", tag));
                            // Id 9, activity_card_down_log. On a mismatch, the received tag is
                            // passed into the exception message, which shows which layout the view
                            // actually came from.
                            case 9:
                                if ("layout/activity_card_down_log_0".equals(tag)) {
                                    return new DownLogBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_card_down_log is invalid. Received: ", tag));
                            // Id 10, activity_card_down_search. fragment_card_down_search at id 91
                            // differs only in its prefix, and the full tag strings keep the two
                            // apart.
                            case 10:
                                if ("layout/activity_card_down_search_0".equals(tag)) {
                                    return new SearchBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_card_down_search is invalid. Received: ", tag));
                            // Id 11 is registered for activity_check_code; (11 - 1) / 50 = 0.
                            case 11:
                                if ("layout/activity_check_code_0".equals(tag)) {
                                    return new VerifyCodeBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_check_code is invalid. Received: ", tag));
                            // Id 12, activity_common_webview. Id 22 builds the similarly named
                            // WebViewBinding for a different layout, activity_get_invoice.
                            case 12:
                                if ("layout/activity_common_webview_0".equals(tag)) {
                                    return new WebViewBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_common_webview is invalid. Received: ", tag));
                            // Id 13, activity_cooperation_achievements. A non-String tag never
                            // equals the literal and ends at this case's throw.
                            case 13:
                                if ("layout/activity_cooperation_achievements_0".equals(tag)) {
                                    return new AchievementsBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_cooperation_achievements is invalid. Received: ", tag));
                            // Id 14, activity_customer_service. The same component and root view
                            // received by getDataBinder go to the constructor.
                            case 14:
                                if ("layout/activity_customer_service_0".equals(tag)) {
                                    return new ServiceLayoutBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_customer_service is invalid. Received: ", tag));
                            // Id 15 is activity_declare, the fifteenth put in the static block.
                            case 15:
                                if ("layout/activity_declare_0".equals(tag)) {
                                    return new DeclareBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_declare is invalid. Received: ", tag));
                            // Reached for R.layout.activity_download_manager, which is bound by
                            // ListBinding.
                            case 16:
                                if ("layout/activity_download_manager_0".equals(tag)) {
                                    return new ListBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_download_manager is invalid. Received: ", tag));
                            // Ids 17 to 20 form the activity_find_pwd family. Id 17 is the plain
                            // name, and its tag must not carry any _by_ part.
                            case 17:
                                if ("layout/activity_find_pwd_0".equals(tag)) {
                                    return new InputUsernameBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_find_pwd is invalid. Received: ", tag));
                            // Id 18 is the email variant. Its tag must include the full _by_email
                            // name, so the tag of id 17 fails here.
                            case 18:
                                if ("layout/activity_find_pwd_by_email_0".equals(tag)) {
                                    return new FindPwdByEmailBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_find_pwd_by_email is invalid. Received: ", tag));
                            // Id 19 is the phone variant, activity_find_pwd_by_phone.
                            case 19:
                                if ("layout/activity_find_pwd_by_phone_0".equals(tag)) {
                                    return new PhoneLoginBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_find_pwd_by_phone is invalid. Received: ", tag));
                            // Id 20, activity_find_pwd_by_service, closes the find_pwd family.
                            case 20:
                                if ("layout/activity_find_pwd_by_service_0".equals(tag)) {
                                    return new ByServiceBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_find_pwd_by_service is invalid. Received: ", tag));
                            // Id 21 is activity_find_user_name; (21 - 1) / 50 = 0.
                            case 21:
                                if ("layout/activity_find_user_name_0".equals(tag)) {
                                    return new FindUsernameBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_find_user_name is invalid. Received: ", tag));
                            // Id 22, activity_get_invoice. This case builds WebViewBinding, not
                            // the WebViewBindingImpl of id 12.
                            case 22:
                                if ("layout/activity_get_invoice_0".equals(tag)) {
                                    return new WebViewBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_get_invoice is invalid. Received: ", tag));
                            // Reached for R.layout.activity_guide, registered as 23.
                            case 23:
                                if ("layout/activity_guide_0".equals(tag)) {
                                    return new SpecialContentBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_guide is invalid. Received: ", tag));
                            // Id 24, activity_help. Like every case in this switch, it either
                            // returns or throws, so control never reaches id 25.
                            case 24:
                                if ("layout/activity_help_0".equals(tag)) {
                                    return new HelpBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_help is invalid. Received: ", tag));
                            // Id 25 is registered for activity_idea_detail.
                            case 25:
                                if ("layout/activity_idea_detail_0".equals(tag)) {
                                    return new IdeaDetailBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_idea_detail is invalid. Received: ", tag));
                            // Ids 26 to 28 cover the invoice layouts; 26 is activity_invoice
                            // itself.
                            case 26:
                                if ("layout/activity_invoice_0".equals(tag)) {
                                    return new InvoiceBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_invoice is invalid. Received: ", tag));
                            // Id 27, activity_invoice_detail. Exact matching keeps the tag of id
                            // 26 from passing here.
                            case 27:
                                if ("layout/activity_invoice_detail_0".equals(tag)) {
                                    return new EditInvoiceLayoutBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_invoice_detail is invalid. Received: ", tag));
                            // Id 28, activity_invoice_sub_success, is the last of the invoice
                            // group.
                            case 28:
                                if ("layout/activity_invoice_sub_success_0".equals(tag)) {
                                    return new InvoiceInfoBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_invoice_sub_success is invalid. Received: ", tag));
                            // Id 29, activity_journal_detail_home. include_journal_detail_home at
                            // id 118 is a separate layout bound by JournalDetailHomeBinding.
                            case 29:
                                if ("layout/activity_journal_detail_home_0".equals(tag)) {
                                    return new JournalDetailBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_journal_detail_home is invalid. Received: ", tag));
                            // Reached for R.layout.activity_live_course, registered as 30.
                            case 30:
                                if ("layout/activity_live_course_0".equals(tag)) {
                                    return new LiveCourseBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_live_course is invalid. Received: ", tag));
                            // Id 31 is registered for activity_local_import_file.
                            case 31:
                                if ("layout/activity_local_import_file_0".equals(tag)) {
                                    return new ImportFileBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_local_import_file is invalid. Received: ", tag));
                            // Id 32 is activity_login and builds LoginBinding3. activity_new_login
                            // at id 40 builds LoginBinding, a different class.
                            case 32:
                                if ("layout/activity_login_0".equals(tag)) {
                                    return new LoginBinding3(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_login is invalid. Received: ", tag));
                            // Id 33, activity_login_bind. The activity_login tag of id 32 does not
                            // satisfy this equality test.
                            case 33:
                                if ("layout/activity_login_bind_0".equals(tag)) {
                                    return new PasswordLoginBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_login_bind is invalid. Received: ", tag));
                            // Ids 34 and 35 share the activity_logout_account prefix. Id 34 is the
                            // shorter name and builds LogoutAccountBinding3.
                            case 34:
                                if ("layout/activity_logout_account_0".equals(tag)) {
                                    return new LogoutAccountBinding3(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_logout_account is invalid. Received: ", tag));
                            // Id 35, activity_logout_account_alert. Exact matching keeps the tag
                            // of id 34 from passing here.
                            case 35:
                                if ("layout/activity_logout_account_alert_0".equals(tag)) {
                                    return new LogoutAccountBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_logout_account_alert is invalid. Received: ", tag));
                            // Id 36 is registered for activity_modify_phone.
                            case 36:
                                if ("layout/activity_modify_phone_0".equals(tag)) {
                                    return new LogoutAccountBinding4(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_modify_phone is invalid. Received: ", tag));
                            // Id 37, activity_modify_pwd; (37 - 1) / 50 = 0.
                            case 37:
                                if ("layout/activity_modify_pwd_0".equals(tag)) {
                                    return new ModifyPwdBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_modify_pwd is invalid. Received: ", tag));
                            // Id 38, activity_my_bookshelf. fragment_book_shelf_book at id 83
                            // builds BookshelfBinding for its own tag.
                            case 38:
                                if ("layout/activity_my_bookshelf_0".equals(tag)) {
                                    return new BookshelfBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_my_bookshelf is invalid. Received: ", tag));
                            // Id 39, activity_my_notes_search. SearchBarBinding6 is one of several
                            // numbered SearchBarBinding classes in this table, each tied to one
                            // layout.
                            case 39:
                                if ("layout/activity_my_notes_search_0".equals(tag)) {
                                    return new SearchBarBinding6(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_my_notes_search is invalid. Received: ", tag));
                            // Id 40 is registered for activity_new_login.
                            case 40:
                                if ("layout/activity_new_login_0".equals(tag)) {
                                    return new LoginBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_new_login is invalid. Received: ", tag));
                            // Reached for R.layout.activity_note_detail_list, registered as 41.
                            case 41:
                                if ("layout/activity_note_detail_list_0".equals(tag)) {
                                    return new NoteDetailBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_note_detail_list is invalid. Received: ", tag));
                            // Id 42 is registered for activity_open_vip_success.
                            case 42:
                                if ("layout/activity_open_vip_success_0".equals(tag)) {
                                    return new OpenSuccessBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_open_vip_success is invalid. Received: ", tag));
                            // Id 43 is registered for activity_org_zalvito_setting.
                            case 43:
                                if ("layout/activity_org_zalvito_setting_0".equals(tag)) {
                                    return new OrganizBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_org_zalvito_setting is invalid. Received: ", tag));
                            // Id 44, activity_phone_register.
                            case 44:
                                if ("layout/activity_phone_register_0".equals(tag)) {
                                    return new PhoneRegisterBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_phone_register is invalid. Received: ", tag));
                            // Id 45, activity_privacy_agreement. Id 46 shares the activity_privacy
                            // prefix but has a different tag.
                            case 45:
                                if ("layout/activity_privacy_agreement_0".equals(tag)) {
                                    return new SingleButtonBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_privacy_agreement is invalid. Received: ", tag));
                            // Id 46 is registered for activity_privacy_setting.
                            case 46:
                                if ("layout/activity_privacy_setting_0".equals(tag)) {
                                    return new ControlSettingsBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_privacy_setting is invalid. Received: ", tag));
                            // Id 47, activity_read_record. include_read_record_detail at id 121 is
                            // bound separately by RecordSearchBinding.
                            case 47:
                                if ("layout/activity_read_record_0".equals(tag)) {
                                    return new ReadRecordBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_read_record is invalid. Received: ", tag));
                            // Id 48 is registered for activity_reading_history.
                            case 48:
                                if ("layout/activity_reading_history_0".equals(tag)) {
                                    return new SearchBarBinding4(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_reading_history is invalid. Received: ", tag));
                            // Id 49, activity_reading_jou_detail. The plain reading_jou_detail
                            // layout at id 127 has a different tag and builds ReadingDownBinding.
                            case 49:
                                if ("layout/activity_reading_jou_detail_0".equals(tag)) {
                                    return new ReadingJouDetailBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_reading_jou_detail is invalid. Received: ", tag));
                            // Id 50 is the last case of group 0, since (50 - 1) / 50 = 0.
                            // fragment_reading_jou_past at id 103 builds JournalPastBindingImpl,
                            // not this JournalPastBinding.
                            case 50:
                                if ("layout/activity_reading_jou_past_0".equals(tag)) {
                                    return new JournalPastBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_reading_jou_past is invalid. Received: ", tag));
                        }
                    // Ids 51 to 100 land here, since (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1,
                    // while 101 gives 2. Every id in this range returns or throws, and an id
                    // without a case would fall through to the delegation in case 2.
                    case 1:
                        // The labels match the static block values 51 to 100 one for one.
                        switch (localId) {
                            // Id 51, activity_reading_login, is the first id of group 1.
                            case 51:
                                if ("layout/activity_reading_login_0".equals(tag)) {
                                    return new ReadingLoginBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_reading_login is invalid. Received: ", tag));
                            // Id 52, activity_reading_pin_de. reading_pin_de_detail at id 128
                            // needs its own tag and builds ZalsaNixDownBindingImpl.
                            case 52:
                                if ("layout/activity_reading_pin_de_0".equals(tag)) {
                                    return new ReadingZalsaNixBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_reading_pin_de is invalid. Received: ", tag));
                            // Id 53, activity_reading_search. Equality testing keeps the
                            // activity_reading tags of ids 48 to 52 from matching here.
                            case 53:
                                if ("layout/activity_reading_search_0".equals(tag)) {
                                    return new SearchBarBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_reading_search is invalid. Received: ", tag));
                            // Id 54 is registered for activity_recycle_bin.
                            case 54:
                                if ("layout/activity_recycle_bin_0".equals(tag)) {
                                    return new ManagerTabBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_recycle_bin is invalid. Received: ", tag));
                            // Id 55, activity_register_container. Id 56 shares the
                            // activity_register prefix with a different tag.
                            case 55:
                                if ("layout/activity_register_container_0".equals(tag)) {
                                    return new RegisterBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_register_container is invalid. Received: ", tag));
                            // Id 56 is registered for activity_register_success.
                            case 56:
                                if ("layout/activity_register_success_0".equals(tag)) {
                                    return new CouponWebBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_register_success is invalid. Received: ", tag));
                            // Id 57 is activity_room_article_node, the first of the activity_room
                            // layouts.
                            case 57:
                                if ("layout/activity_room_article_node_0".equals(tag)) {
                                    return new NodeDetailBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_room_article_node is invalid. Received: ", tag));
                            // Id 58, activity_room_article_node_xml. Its tag extends the tag of id
                            // 57, and exact matching keeps the two from being confused.
                            case 58:
                                if ("layout/activity_room_article_node_xml_0".equals(tag)) {
                                    return new ToolbarBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_room_article_node_xml is invalid. Received: ", tag));
                            // Id 59, activity_room_home. fragment_room_home at id 108 is a
                            // separate layout bound by MonitorBinding3.
                            case 59:
                                if ("layout/activity_room_home_0".equals(tag)) {
                                    return new HomeBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_room_home is invalid. Received: ", tag));
                            // Id 60 is registered for activity_room_inner_search.
                            case 60:
                                if ("layout/activity_room_inner_search_0".equals(tag)) {
                                    return new SearchBarBinding3(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_room_inner_search is invalid. Received: ", tag));
                            // Id 61, activity_room_journal, is the last of the activity_room
                            // layouts.
                            case 61:
                                if ("layout/activity_room_journal_0".equals(tag)) {
                                    return new MainPageBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_room_journal is invalid. Received: ", tag));
                            // Id 62, activity_rss_author, is the first of four activity_rss
                            // layouts.
                            case 62:
                                if ("layout/activity_rss_author_0".equals(tag)) {
                                    return new ListStateBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_rss_author is invalid. Received: ", tag));
                            // Id 63 is registered for activity_rss_center.
                            case 63:
                                if ("layout/activity_rss_center_0".equals(tag)) {
                                    return new RssCenterBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_rss_center is invalid. Received: ", tag));
                            // Id 64 is registered for activity_rss_list.
                            case 64:
                                if ("layout/activity_rss_list_0".equals(tag)) {
                                    return new RssListBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_rss_list is invalid. Received: ", tag));
                            // Id 65, activity_rss_search. fragment_rss_search_result at id 113 has
                            // its own tag and builds ContentReloadBinding.
                            case 65:
                                if ("layout/activity_rss_search_0".equals(tag)) {
                                    return new ValviVexBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_rss_search is invalid. Received: ", tag));
                            // Reached for R.layout.activity_setting; (66 - 1) / 50 = 1.
                            case 66:
                                if ("layout/activity_setting_0".equals(tag)) {
                                    return new SettingBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_setting is invalid. Received: ", tag));
                            // Id 67 is registered for activity_splash.
                            case 67:
                                if ("layout/activity_splash_0".equals(tag)) {
                                    return new AdvertSplashBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_splash is invalid. Received: ", tag));
                            // Id 68 is registered for activity_thesis_catalog.
                            case 68:
                                if ("layout/activity_thesis_catalog_0".equals(tag)) {
                                    return new CatalogBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_thesis_catalog is invalid. Received: ", tag));
                            // Id 69, activity_tourist. This case builds SearchBarBinding2,
                            // distinct from the SearchBarBinding of id 53.
                            case 69:
                                if ("layout/activity_tourist_0".equals(tag)) {
                                    return new SearchBarBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_tourist is invalid. Received: ", tag));
                            // Id 70 is registered for activity_userinfo_download.
                            case 70:
                                if ("layout/activity_userinfo_download_0".equals(tag)) {
                                    return new ToolbarItemBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_userinfo_download is invalid. Received: ", tag));
                            // Id 71, activity_vip_footprint. fragment_vip_footprint_result at id
                            // 114 builds VipFootprintBinding2.
                            case 71:
                                if ("layout/activity_vip_footprint_0".equals(tag)) {
                                    return new VipFootprintBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_vip_footprint is invalid. Received: ", tag));
                            // Id 72, activity_vip_interest. Id 73 extends this name, so only an
                            // exact tag selects this case.
                            case 72:
                                if ("layout/activity_vip_interest_0".equals(tag)) {
                                    return new InterestBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_vip_interest is invalid. Received: ", tag));
                            // Id 73 is registered for activity_vip_interest_contrast.
                            case 73:
                                if ("layout/activity_vip_interest_contrast_0".equals(tag)) {
                                    return new OpenVipBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_vip_interest_contrast is invalid. Received: ", tag));
                            // Id 74 is registered for activity_vip_oepn_record. The tag literal
                            // must keep that spelling to match the layout name used in the tag.
                            case 74:
                                if ("layout/activity_vip_oepn_record_0".equals(tag)) {
                                    return new ProfileBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_vip_oepn_record is invalid. Received: ", tag));
                            // Id 75, activity_wifi_transfer, is the last of the activity_ layouts.
                            case 75:
                                if ("layout/activity_wifi_transfer_0".equals(tag)) {
                                    return new WifiTransferBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for activity_wifi_transfer is invalid. Received: ", tag));
                            // Id 76, common_blank_layout, opens the common_ layouts, which run to
                            // id 82.
                            case 76:
                                if ("layout/common_blank_layout_0".equals(tag)) {
                                    return new BlankLayoutBinding3(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_blank_layout is invalid. Received: ", tag));
                            // Id 77, common_bookshelf_blank_layout. Its jour counterpart at id 78
                            // builds DescBinding.
                            case 77:
                                if ("layout/common_bookshelf_blank_layout_0".equals(tag)) {
                                    return new DescriptionBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_bookshelf_blank_layout is invalid. Received: ", tag));
                            // Id 78 is registered for common_bookshelf_jour_blank_layout.
                            case 78:
                                if ("layout/common_bookshelf_jour_blank_layout_0".equals(tag)) {
                                    return new DescBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_bookshelf_jour_blank_layout is invalid. Received: ", tag));
                            // Id 79 is registered for common_loading_layout.
                            case 79:
                                if ("layout/common_loading_layout_0".equals(tag)) {
                                    return new BlankBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_loading_layout is invalid. Received: ", tag));
                            // Id 80, common_recyclebin_blank_layout. This case builds
                            // DescriptionBinding, while id 77 builds DescriptionBindingImpl.
                            case 80:
                                if ("layout/common_recyclebin_blank_layout_0".equals(tag)) {
                                    return new DescriptionBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_recyclebin_blank_layout is invalid. Received: ", tag));
                            // Id 81, common_recyclebin_jour_blank_layout. It builds
                            // DescBindingImpl, while id 78 builds DescBinding.
                            case 81:
                                if ("layout/common_recyclebin_jour_blank_layout_0".equals(tag)) {
                                    return new DescBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_recyclebin_jour_blank_layout is invalid. Received: ", tag));
                            // Id 82, common_reload_layout, is the last of the common_ layouts.
                            case 82:
                                if ("layout/common_reload_layout_0".equals(tag)) {
                                    return new ClickableLayoutBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for common_reload_layout is invalid. Received: ", tag));
                            // Id 83, fragment_book_shelf_book, is the first fragment_ layout.
                            // Fragment ids run to 114, across the split between group 1 and group
                            // 2.
                            case 83:
                                if ("layout/fragment_book_shelf_book_0".equals(tag)) {
                                    return new BookshelfBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_book_shelf_book is invalid. Received: ", tag));
                            // Id 84 is registered for fragment_book_shelf_journal.
                            case 84:
                                if ("layout/fragment_book_shelf_journal_0".equals(tag)) {
                                    return new MonitorPageBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_book_shelf_journal is invalid. Received: ", tag));
                            // Id 85 is registered for fragment_book_shelf_libs.
                            case 85:
                                if ("layout/fragment_book_shelf_libs_0".equals(tag)) {
                                    return new MonitorBlankBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_book_shelf_libs is invalid. Received: ", tag));
                            // Id 86, fragment_buy_card. activity_buy_card at id 6 is a different
                            // layout with its own tag.
                            case 86:
                                if ("layout/fragment_buy_card_0".equals(tag)) {
                                    return new BuyCardBarBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_buy_card is invalid. Received: ", tag));
                            // Id 87 is registered for fragment_buy_card_notice.
                            case 87:
                                if ("layout/fragment_buy_card_notice_0".equals(tag)) {
                                    return new NoticeBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_buy_card_notice is invalid. Received: ", tag));
                            // Id 88, fragment_buy_card_success. include_buy_card_success at id 117
                            // builds SuccessNoticeLayoutBinding instead.
                            case 88:
                                if ("layout/fragment_buy_card_success_0".equals(tag)) {
                                    return new BuyCardSuccessBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_buy_card_success is invalid. Received: ", tag));
                            // Id 89 is registered for fragment_calendar.
                            case 89:
                                if ("layout/fragment_calendar_0".equals(tag)) {
                                    return new CalendarBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_calendar is invalid. Received: ", tag));
                            // Id 90 is registered for fragment_card_bag.
                            case 90:
                                if ("layout/fragment_card_bag_0".equals(tag)) {
                                    return new CardBagBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_card_bag is invalid. Received: ", tag));
                            // Id 91, fragment_card_down_search. The activity_ tag of id 10 fails
                            // here.
                            case 91:
                                if ("layout/fragment_card_down_search_0".equals(tag)) {
                                    return new MonitorLoadingLayoutBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_card_down_search is invalid. Received: ", tag));
                            // Id 92, fragment_inner_search_history, is the first of three
                            // fragment_inner_search layouts.
                            case 92:
                                if ("layout/fragment_inner_search_history_0".equals(tag)) {
                                    return new MonitorViewBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_inner_search_history is invalid. Received: ", tag));
                            // Id 93 is registered for fragment_inner_search_holder.
                            case 93:
                                if ("layout/fragment_inner_search_holder_0".equals(tag)) {
                                    return new SearchResultBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_inner_search_holder is invalid. Received: ", tag));
                            // Id 94 is registered for fragment_inner_search_result.
                            case 94:
                                if ("layout/fragment_inner_search_result_0".equals(tag)) {
                                    return new MonitorPageBindingImpl(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_inner_search_result is invalid. Received: ", tag));
                            // Id 95, fragment_logout_account. activity_logout_account at id 34
                            // builds LogoutAccountBinding3.
                            case 95:
                                if ("layout/fragment_logout_account_0".equals(tag)) {
                                    return new LogoutAccountBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_logout_account is invalid. Received: ", tag));
                            // Id 96 is registered for fragment_nopass_login.
                            case 96:
                                if ("layout/fragment_nopass_login_0".equals(tag)) {
                                    return new NoPassLoginBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_nopass_login is invalid. Received: ", tag));
                            // Id 97 is registered for fragment_normal_login.
                            case 97:
                                if ("layout/fragment_normal_login_0".equals(tag)) {
                                    return new LoginFormBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_normal_login is invalid. Received: ", tag));
                            // Id 98 is registered for fragment_notes_child.
                            case 98:
                                if ("layout/fragment_notes_child_0".equals(tag)) {
                                    return new MonitorRecyclerBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_notes_child is invalid. Received: ", tag));
                            // Id 99, fragment_notes_search_history. This case builds
                            // MonitorViewBinding2, while id 92 builds MonitorViewBinding.
                            case 99:
                                if ("layout/fragment_notes_search_history_0".equals(tag)) {
                                    return new MonitorViewBinding2(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_notes_search_history is invalid. Received: ", tag));
                            // Id 100 is the last id resolved inline, since (100 - 1) / 50 = 1.
                            // Every id above it goes through getDataBinderForTag.
                            case 100:
                                if ("layout/fragment_organization_open_switch_0".equals(tag)) {
                                    return new DeviceBinding(component, view);
                                }
                                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_organization_open_switch is invalid. Received: ", tag));
                        }
                    // Ids 101 to 150 land here, since (101 - 1) / 50 = 2 and (128 - 1) / 50 = 2.
                    // The helper returns null for ids it has no case for, so an id from 129 to 150
                    // would give null even with a well-formed tag.
                    case 2:
                        // The tag already read from the view goes along, so the helper applies the
                        // same exact-match rule without reading the view again.
                        return getDataBinderForTag(component, view, localId, tag);
                }
            }
            // With the current table, every id from 1 to 128 returns or throws inside the switch,
            // so this line runs when the tag is null. A local id above 150 would also end here,
            // because the outer switch has no case for group 3 or higher.
            throw new RuntimeException("view must have a tag");
        }
        // Null tells the caller that this mapper has no binding for layoutId.
        return null;
    }

    /**
     * Overload for layouts inflated as several root views, such as a layout with a merge root. It
     * returns null when views is null or empty, when layoutId is unknown, or when the first view
     * has a tag. It throws only for a known layout whose first view has no tag, and it never
     * constructs a binding.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The tests short-circuit from left to right. The length check keeps views[0] from being
        // read on an empty array, and the lookup check keeps unknown layouts from reaching the tag
        // read. Example: a registered layout whose first view carries "layout/activity_setting_0"
        // still yields null here.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a registered layout whose first root view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists the mappers this one depends on: a single new instance of the base adapters library's
     * DataBinderMapperImpl. That class has the same simple name as this one, so it is written
     * fully qualified.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the one mapper added. A fresh ArrayList is built on each call, so no
        // list is shared between callers.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Local ids start at 1 because 0 is what SparseIntArray.get returns for an absent key.
        // This block runs once, at class initialization, so the table is complete before any
        // getDataBinder call. The ids follow the alphabetical order of layout names; keeping that
        // order when adding a layout means shifting every later id and its case label together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_move, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_third_account, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_shelf_search, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_card, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_card_log, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_bag, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_down_log, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_down_search, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_code, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cooperation_achievements, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_declare, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_manager, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_by_email, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_by_phone, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_by_service, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_user_name, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_invoice, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idea_detail, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_sub_success, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_detail_home, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_course, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_import_file, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bind, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_alert, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bookshelf, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notes_search, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail_list, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_vip_success, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_org_zalvito_setting, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_register, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_agreement, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_record, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_history, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_jou_detail, 49);
        // Id 50 is the last id of group 0, since (50 - 1) / 50 = 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_jou_past, 50);
        // Id 51 opens group 1, the second inline switch in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_login, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_pin_de, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_search, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_container, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_article_node, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_article_node_xml, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_home, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_inner_search, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_journal, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rss_author, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rss_center, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rss_list, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rss_search, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thesis_catalog, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tourist, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo_download, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_footprint, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_interest, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_interest_contrast, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_oepn_record, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_transfer, 75);
        // Ids 76 to 82 are the common_ layouts, which follow the activity_ layouts in name order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_blank_layout, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bookshelf_blank_layout, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_bookshelf_jour_blank_layout, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_loading_layout, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recyclebin_blank_layout, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recyclebin_jour_blank_layout, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_reload_layout, 82);
        // The fragment_ layouts take ids 83 to 114.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_shelf_book, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_shelf_journal, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_shelf_libs, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_card, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_card_notice, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_card_success, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_bag, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_down_search, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_search_history, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_search_holder, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inner_search_result, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_account, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nopass_login, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_login, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes_child, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes_search_history, 99);
        // Id 100 is the highest id handled inline in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_open_switch, 100);
        // Ids from 101 upward are resolved by getDataBinderForTag. A new entry in this range needs
        // its case there, and only ids up to 150 are routed to that helper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_all_search_result, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_bok_search_result, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_jou_past, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_jou_search_result, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclebin_book, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclebin_journal, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_book, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_home, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list_holder, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list_journal, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_navigation, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rss_search_result, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_footprint_result, 114);
        // The include_ layouts take ids 115 to 121, all in the delegated group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_activity_account_detail, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_buy_card_conduct, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_buy_card_success, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_journal_detail_home, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_logout_failure, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_logout_verify, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_read_record_detail, 121);
        // Ids 122 to 126 cover the item_ and layout_ layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ozs_0000, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_bag_blank, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_bag_content, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_other_login, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclebin_delete, 126);
        // reading_jou_detail is a different layout from activity_reading_jou_detail at id 49, with
        // its own id and tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_jou_detail, 127);
        // The table holds 128 entries, equal to the initial capacity of the SparseIntArray, so one
        // more put would make the array grow.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_pin_de_detail, 128);
    }

    /**
     * Resolves ids 101 to 128 the same way the inline groups do: an exact "layout/<name>_0" String
     * tag builds the binding, and any other tag throws IllegalArgumentException naming the layout.
     * It has no null check of its own. getDataBinder calls it only with a non-null tag, and a null
     * passed in directly fails the equals test and throws IllegalArgumentException. Because it is
     * public, it can be called with ids outside its range, and those reach the default.
     */
    public final ViewDataBinding getDataBinderForTag(DataBindingComponent component, View view, int localId, Object tag) {
        // The switch tests the raw local id, so the labels are 101 to 128, exactly as stored in
        // the static block.
        switch (localId) {
            // Id 101, fragment_reading_all_search_result, is the first delegated id, since (101 -
            // 1) / 50 = 2.
            case 101:
                if ("layout/fragment_reading_all_search_result_0".equals(tag)) {
                    return new ContentStateBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_reading_all_search_result is invalid. Received: ", tag));
            // Id 102 is registered for fragment_reading_bok_search_result.
            case 102:
                if ("layout/fragment_reading_bok_search_result_0".equals(tag)) {
                    return new MonitorBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_reading_bok_search_result is invalid. Received: ", tag));
            // Id 103, fragment_reading_jou_past. activity_reading_jou_past at id 50 builds
            // JournalPastBinding, without the Impl suffix.
            case 103:
                if ("layout/fragment_reading_jou_past_0".equals(tag)) {
                    return new JournalPastBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_reading_jou_past is invalid. Received: ", tag));
            // Id 104 is registered for fragment_reading_jou_search_result.
            case 104:
                if ("layout/fragment_reading_jou_search_result_0".equals(tag)) {
                    return new MonitorReloadLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_reading_jou_search_result is invalid. Received: ", tag));
            // Id 105, fragment_recyclebin_book, is the first of two fragment_recyclebin layouts.
            case 105:
                if ("layout/fragment_recyclebin_book_0".equals(tag)) {
                    return new RecyclebinBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_recyclebin_book is invalid. Received: ", tag));
            // Id 106 is registered for fragment_recyclebin_journal.
            case 106:
                if ("layout/fragment_recyclebin_journal_0".equals(tag)) {
                    return new MonitorBinding2(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_recyclebin_journal is invalid. Received: ", tag));
            // Id 107, fragment_room_book, opens the fragment_room layouts, which run to id 112.
            case 107:
                if ("layout/fragment_room_book_0".equals(tag)) {
                    return new MonitorLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_room_book is invalid. Received: ", tag));
            // Id 108, fragment_room_home. activity_room_home at id 59 builds HomeBinding.
            case 108:
                if ("layout/fragment_room_home_0".equals(tag)) {
                    return new MonitorBinding3(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_room_home is invalid. Received: ", tag));
            // Id 109, fragment_room_list. Ids 110 and 111 extend this name, and exact matching
            // separates all three.
            case 109:
                if ("layout/fragment_room_list_0".equals(tag)) {
                    return new RecyclerLoadingBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_room_list is invalid. Received: ", tag));
            // Id 110 is registered for fragment_room_list_holder.
            case 110:
                if ("layout/fragment_room_list_holder_0".equals(tag)) {
                    return new OrderFilterBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_room_list_holder is invalid. Received: ", tag));
            // Id 111 is registered for fragment_room_list_journal.
            case 111:
                if ("layout/fragment_room_list_journal_0".equals(tag)) {
                    return new NavPagerBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_room_list_journal is invalid. Received: ", tag));
            // Id 112, fragment_room_navigation, is the last of the fragment_room layouts.
            case 112:
                if ("layout/fragment_room_navigation_0".equals(tag)) {
                    return new NavTabsBinding2(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_room_navigation is invalid. Received: ", tag));
            // Id 113 is registered for fragment_rss_search_result.
            case 113:
                if ("layout/fragment_rss_search_result_0".equals(tag)) {
                    return new ContentReloadBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_rss_search_result is invalid. Received: ", tag));
            // Id 114, fragment_vip_footprint_result, is the last fragment_ layout.
            case 114:
                if ("layout/fragment_vip_footprint_result_0".equals(tag)) {
                    return new VipFootprintBinding2(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for fragment_vip_footprint_result is invalid. Received: ", tag));
            // Id 115, include_activity_account_detail, opens the include_ layouts.
            // activity_account at id 2 builds ActivityAccountDetailBinding instead.
            case 115:
                if ("layout/include_activity_account_detail_0".equals(tag)) {
                    return new AccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_activity_account_detail is invalid. Received: ", tag));
            // Id 116 is registered for include_buy_card_conduct.
            case 116:
                if ("layout/include_buy_card_conduct_0".equals(tag)) {
                    return new BuyCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_buy_card_conduct is invalid. Received: ", tag));
            // Id 117 is registered for include_buy_card_success.
            case 117:
                if ("layout/include_buy_card_success_0".equals(tag)) {
                    return new SuccessNoticeLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_buy_card_success is invalid. Received: ", tag));
            // Id 118 is registered for include_journal_detail_home.
            case 118:
                if ("layout/include_journal_detail_home_0".equals(tag)) {
                    return new JournalDetailHomeBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_journal_detail_home is invalid. Received: ", tag));
            // Id 119, include_logout_failure. Id 120 shares the include_logout prefix but has a
            // different tag.
            case 119:
                if ("layout/include_logout_failure_0".equals(tag)) {
                    return new LogoutBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_logout_failure is invalid. Received: ", tag));
            // Id 120, include_logout_verify. This case builds LoginBindingImpl, a class apart from
            // the LoginBinding of id 40.
            case 120:
                if ("layout/include_logout_verify_0".equals(tag)) {
                    return new LoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_logout_verify is invalid. Received: ", tag));
            // Id 121, include_read_record_detail, is the last include_ layout.
            case 121:
                if ("layout/include_read_record_detail_0".equals(tag)) {
                    return new RecordSearchBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for include_read_record_detail is invalid. Received: ", tag));
            // Id 122 is the single item_ layout. Its tag is the layout name followed by "_0", so
            // the digits already in the name are part of the name, not the suffix.
            case 122:
                if ("layout/item_ozs_0000_0".equals(tag)) {
                    return new OzsTitleDescBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for item_ozs_0000 is invalid. Received: ", tag));
            // Id 123, layout_card_bag_blank, is the first of four layout_ layouts.
            case 123:
                if ("layout/layout_card_bag_blank_0".equals(tag)) {
                    return new ClickableCardBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for layout_card_bag_blank is invalid. Received: ", tag));
            // Id 124 is registered for layout_card_bag_content.
            case 124:
                if ("layout/layout_card_bag_content_0".equals(tag)) {
                    return new CardBagTopBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for layout_card_bag_content is invalid. Received: ", tag));
            // Id 125 is registered for layout_other_login.
            case 125:
                if ("layout/layout_other_login_0".equals(tag)) {
                    return new OtherWayLoginBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for layout_other_login is invalid. Received: ", tag));
            // Id 126 is registered for layout_recyclebin_delete.
            case 126:
                if ("layout/layout_recyclebin_delete_0".equals(tag)) {
                    return new SelectBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for layout_recyclebin_delete is invalid. Received: ", tag));
            // Id 127 is registered for reading_jou_detail.
            case 127:
                if ("layout/reading_jou_detail_0".equals(tag)) {
                    return new ReadingDownBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for reading_jou_detail is invalid. Received: ", tag));
            // Id 128 is the highest registered id, and (128 - 1) / 50 = 2 is why it is resolved
            // here.
            case 128:
                if ("layout/reading_pin_de_detail_0".equals(tag)) {
                    return new ZalsaNixDownBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtil.concat("The tag for reading_pin_de_detail is invalid. Received: ", tag));
            // Ids without a case return null rather than throwing. This covers 1 to 100 when
            // passed in directly and any id from 129 upward.
            default:
                return null;
        }
    }
}
