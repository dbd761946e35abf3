/*
 * Maps layout resource ids and root-view tags to binding classes for the androidx data binding
 * runtime. getDataBinder turns a resource id into a small index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the one string expected for that layout, and then builds the
 * matching binding object or throws. getLayoutId runs the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup. convertBrIdToString reads the one-entry InnerBrLookup
 * table. collectDependencies hands back four further mappers, and every table here is static and
 * filled during class initialization.
 */
package com.welveno.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welveno.wallpaper.databinding.ActivityAboutUsBindingImpl;
import com.welveno.wallpaper.databinding.ActivityBaseToolbarViewPagerBindingImpl;
import com.welveno.wallpaper.databinding.ActivityBeautiDetailBindingImpl;
import com.welveno.wallpaper.databinding.ActivityClassifyBindingImpl;
import com.welveno.wallpaper.databinding.ActivityCommonTabViewPageBindingImpl;
import com.welveno.wallpaper.databinding.ActivityComplimentDetailBindingImpl;
import com.welveno.wallpaper.databinding.ActivityDayLogOffBindingImpl;
import com.welveno.wallpaper.databinding.ActivityDayTabDetailViewPagerBindingImpl;
import com.welveno.wallpaper.databinding.ActivityEditUserInfo2BindingImpl;
import com.welveno.wallpaper.databinding.ActivityEncouragmentBindingImpl;
import com.welveno.wallpaper.databinding.ActivityFeedbackBindingImpl;
import com.welveno.wallpaper.databinding.ActivityGroupImagePreviewBindingImpl;
import com.welveno.wallpaper.databinding.ActivityGuessLikeBindingImpl;
import com.welveno.wallpaper.databinding.ActivityHeadImageBrowseBindingImpl;
import com.welveno.wallpaper.databinding.ActivityHotNetBindingImpl;
import com.welveno.wallpaper.databinding.ActivityHotRecommendBindingImpl;
import com.welveno.wallpaper.databinding.ActivityImageViewPreviewBindingImpl;
import com.welveno.wallpaper.databinding.ActivityLoanNewBindingImpl;
import com.welveno.wallpaper.databinding.ActivityLoanResultBindingImpl;
import com.welveno.wallpaper.databinding.ActivityLoginBindingImpl;
import com.welveno.wallpaper.databinding.ActivityMainBindingImpl;
import com.welveno.wallpaper.databinding.ActivityMineContainerBindingImpl;
import com.welveno.wallpaper.databinding.ActivityMyTypeBindingImpl;
import com.welveno.wallpaper.databinding.ActivityPowerSplashBindingImpl;
import com.welveno.wallpaper.databinding.ActivitySearchBindingImpl;
import com.welveno.wallpaper.databinding.ActivitySpiritClassifyWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ActivitySpiritEmojiAvatarBindingImpl;
import com.welveno.wallpaper.databinding.ActivitySpiritMyWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ActivitySpiritWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ActivityTextWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ActivityTranslateBindingImpl;
import com.welveno.wallpaper.databinding.ActivityUnitConvertBindingImpl;
import com.welveno.wallpaper.databinding.ActivityUserEditTypeBindingImpl;
import com.welveno.wallpaper.databinding.ActivityVideoBrowseBindingImpl;
import com.welveno.wallpaper.databinding.ActivityWxBindingImpl;
import com.welveno.wallpaper.databinding.DialogDelHistoryBindingImpl;
import com.welveno.wallpaper.databinding.DialogLoginBindingImpl;
import com.welveno.wallpaper.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.welveno.wallpaper.databinding.FragmentBeautifulRankBindingImpl;
import com.welveno.wallpaper.databinding.FragmentBeautifulWrapperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentBottomBarBindingImpl;
import com.welveno.wallpaper.databinding.FragmentClassifyComplimentItemWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentClassifyComplimentWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentClassifyLiveWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentCommonTabViewpageBindingImpl;
import com.welveno.wallpaper.databinding.FragmentCopyBeautiTxtBindingImpl;
import com.welveno.wallpaper.databinding.FragmentCopyTxtBindingImpl;
import com.welveno.wallpaper.databinding.FragmentCopyTxtListBindingImpl;
import com.welveno.wallpaper.databinding.FragmentDayCopyTextBindingImpl;
import com.welveno.wallpaper.databinding.FragmentDayRankBindingImpl;
import com.welveno.wallpaper.databinding.FragmentDayWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentDesktopWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentFreewallpaperClassifyTabBindingImpl;
import com.welveno.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBindingImpl;
import com.welveno.wallpaper.databinding.FragmentHeadAndEmojiBindingImpl;
import com.welveno.wallpaper.databinding.FragmentHeadBrowseBindingImpl;
import com.welveno.wallpaper.databinding.FragmentHeadlineBindingImpl;
import com.welveno.wallpaper.databinding.FragmentHotRecommendStaticWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentInterestWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentLiveWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentMainAdBindingImpl;
import com.welveno.wallpaper.databinding.FragmentMainBindingImpl;
import com.welveno.wallpaper.databinding.FragmentMomentsImgBindingImpl;
import com.welveno.wallpaper.databinding.FragmentMyHistoryBindingImpl;
import com.welveno.wallpaper.databinding.FragmentNetHeatBindingImpl;
import com.welveno.wallpaper.databinding.FragmentRingVpBindingImpl;
import com.welveno.wallpaper.databinding.FragmentRingWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentSettingsBindingImpl;
import com.welveno.wallpaper.databinding.FragmentSettingsUserBindingImpl;
import com.welveno.wallpaper.databinding.FragmentSpiritClassifyBindingImpl;
import com.welveno.wallpaper.databinding.FragmentSpiritMainBindingImpl;
import com.welveno.wallpaper.databinding.FragmentSpiritRankBindingImpl;
import com.welveno.wallpaper.databinding.FragmentStaticWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentUserBindingImpl;
import com.welveno.wallpaper.databinding.FragmentUserEncouragementBindingImpl;
import com.welveno.wallpaper.databinding.FragmentUserTypeEditBindingImpl;
import com.welveno.wallpaper.databinding.FragmentVideoBrowseBindingImpl;
import com.welveno.wallpaper.databinding.FragmentWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.FragmentWallpaperVideoBindingImpl;
import com.welveno.wallpaper.databinding.ItemBeautifulWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ItemBeautifulWallpaperDataBindingImpl;
import com.welveno.wallpaper.databinding.ItemClassifyDesktopBindingImpl;
import com.welveno.wallpaper.databinding.ItemCommonTabViewpageLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemComplimentHotPictureBindingImpl;
import com.welveno.wallpaper.databinding.ItemCopyTxtLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemCopyTxtTypeLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemDayCopyTxtLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemDayMainTitleBindingImpl;
import com.welveno.wallpaper.databinding.ItemDayWallpaperDataBindingImpl;
import com.welveno.wallpaper.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemGroupLiveWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ItemHotClassBindingImpl;
import com.welveno.wallpaper.databinding.ItemHotGroupLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemHotHeadBindingImpl;
import com.welveno.wallpaper.databinding.ItemHotRecommendStaticWallpaperLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemMainWallpaperBindingImpl;
import com.welveno.wallpaper.databinding.ItemMomentsLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemSpiritClassifyTypeBindingImpl;
import com.welveno.wallpaper.databinding.ItemSpiritMainTitleBindingImpl;
import com.welveno.wallpaper.databinding.ItemStaticLiveWallpaperLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemStaticWallpaperLayoutBindingImpl;
import com.welveno.wallpaper.databinding.ItemTrendWallpaperLayoutBindingImpl;
import com.welveno.wallpaper.databinding.LayoutListEmptyViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. Every lookup reads static tables that are filled once
 * during class initialization, so any two instances give identical answers to every call, and
 * creating extra instances costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run from 1 to 104 without gaps, one per layout, and serve only as switch labels in
   * getDataBinder. They must stay positive and distinct, because SparseIntArray.get returns 0 for
   * a missing key and the binder treats any result not above 0 as an unknown layout. A new layout
   * needs four matching pieces: a constant here, a table entry, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER = 2;

  private static final int LAYOUT_ACTIVITYBEAUTIDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 4;

  private static final int LAYOUT_ACTIVITYCOMMONTABVIEWPAGE = 5;

  private static final int LAYOUT_ACTIVITYCOMPLIMENTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDAYLOGOFF = 7;

  private static final int LAYOUT_ACTIVITYDAYTABDETAILVIEWPAGER = 8;

  /**
   * The layout name already ends in the digit 2, and the tag format appends _0 after the whole
   * name, giving activity_edit_user_info2_0 as the expected tag.
   */
  private static final int LAYOUT_ACTIVITYEDITUSERINFO2 = 9;

  /**
   * The spelling ENCOURAGMENT is shared by the constant, the table key, the binding class and the
   * tag string. A fragment layout further down spells its name encouragement, so the two spellings
   * must not be swapped when either layout is touched.
   */
  private static final int LAYOUT_ACTIVITYENCOURAGMENT = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYGROUPIMAGEPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYGUESSLIKE = 13;

  private static final int LAYOUT_ACTIVITYHEADIMAGEBROWSE = 14;

  private static final int LAYOUT_ACTIVITYHOTNET = 15;

  private static final int LAYOUT_ACTIVITYHOTRECOMMEND = 16;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 17;

  private static final int LAYOUT_ACTIVITYLOANNEW = 18;

  private static final int LAYOUT_ACTIVITYLOANRESULT = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  /**
   * Index 21 is an ordinary position in the alphabetical run. What sets this layout apart is only
   * where its resource id comes from in the two tables, not the index value itself.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMINECONTAINER = 22;

  private static final int LAYOUT_ACTIVITYMYTYPE = 23;

  private static final int LAYOUT_ACTIVITYPOWERSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSPIRITCLASSIFYWALLPAPER = 26;

  private static final int LAYOUT_ACTIVITYSPIRITEMOJIAVATAR = 27;

  private static final int LAYOUT_ACTIVITYSPIRITMYWALLPAPER = 28;

  private static final int LAYOUT_ACTIVITYSPIRITWALLPAPER = 29;

  private static final int LAYOUT_ACTIVITYTEXTWALLPAPER = 30;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 31;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 32;

  private static final int LAYOUT_ACTIVITYUSEREDITTYPE = 33;

  private static final int LAYOUT_ACTIVITYVIDEOBROWSE = 34;

  private static final int LAYOUT_ACTIVITYWX = 35;

  /**
   * The constants follow the alphabetical order of the layout names, so the dialog indexes 36 and
   * 37 fall between the activity and fragment ranges. The order has no effect on lookup, because
   * each index is reached only through the table and named only in its own case.
   */
  private static final int LAYOUT_DIALOGDELHISTORY = 36;

  private static final int LAYOUT_DIALOGLOGIN = 37;

  /**
   * Fragment indexes start here at 38 and end at 79. Within this run LAYOUT_FRAGMENTMAIN takes 61
   * and LAYOUT_FRAGMENTMAINAD 62, because the shorter name sorts first.
   */
  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 38;

  private static final int LAYOUT_FRAGMENTBEAUTIFULRANK = 39;

  private static final int LAYOUT_FRAGMENTBEAUTIFULWRAPPER = 40;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 41;

  private static final int LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTITEMWALLPAPER = 42;

  private static final int LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTWALLPAPER = 43;

  private static final int LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER = 44;

  private static final int LAYOUT_FRAGMENTCOMMONTABVIEWPAGE = 45;

  private static final int LAYOUT_FRAGMENTCOPYBEAUTITXT = 46;

  private static final int LAYOUT_FRAGMENTCOPYTXT = 47;

  private static final int LAYOUT_FRAGMENTCOPYTXTLIST = 48;

  private static final int LAYOUT_FRAGMENTDAYCOPYTEXT = 49;

  private static final int LAYOUT_FRAGMENTDAYRANK = 50;

  private static final int LAYOUT_FRAGMENTDAYWALLPAPER = 51;

  private static final int LAYOUT_FRAGMENTDESKTOPWALLPAPER = 52;

  private static final int LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB = 53;

  private static final int LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB = 54;

  private static final int LAYOUT_FRAGMENTHEADANDEMOJI = 55;

  private static final int LAYOUT_FRAGMENTHEADBROWSE = 56;

  private static final int LAYOUT_FRAGMENTHEADLINE = 57;

  private static final int LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER = 58;

  private static final int LAYOUT_FRAGMENTINTERESTWALLPAPER = 59;

  private static final int LAYOUT_FRAGMENTLIVEWALLPAPER = 60;

  private static final int LAYOUT_FRAGMENTMAIN = 61;

  private static final int LAYOUT_FRAGMENTMAINAD = 62;

  private static final int LAYOUT_FRAGMENTMOMENTSIMG = 63;

  private static final int LAYOUT_FRAGMENTMYHISTORY = 64;

  private static final int LAYOUT_FRAGMENTNETHEAT = 65;

  private static final int LAYOUT_FRAGMENTRINGVP = 66;

  private static final int LAYOUT_FRAGMENTRINGWALLPAPER = 67;

  private static final int LAYOUT_FRAGMENTSETTINGS = 68;

  private static final int LAYOUT_FRAGMENTSETTINGSUSER = 69;

  private static final int LAYOUT_FRAGMENTSPIRITCLASSIFY = 70;

  private static final int LAYOUT_FRAGMENTSPIRITMAIN = 71;

  private static final int LAYOUT_FRAGMENTSPIRITRANK = 72;

  private static final int LAYOUT_FRAGMENTSTATICWALLPAPER = 73;

  private static final int LAYOUT_FRAGMENTUSER = 74;

  private static final int LAYOUT_FRAGMENTUSERENCOURAGEMENT = 75;

  private static final int LAYOUT_FRAGMENTUSERTYPEEDIT = 76;

  private static final int LAYOUT_FRAGMENTVIDEOBROWSE = 77;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 78;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 79;

  /**
   * Indexes 80 to 103 belong to item layouts. Among them, LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT at 83
   * is the one whose binding class getDataBinder builds from the com.welveno.tools.databinding
   * package instead of this module's databinding package.
   */
  private static final int LAYOUT_ITEMBEAUTIFULWALLPAPER = 80;

  private static final int LAYOUT_ITEMBEAUTIFULWALLPAPERDATA = 81;

  private static final int LAYOUT_ITEMCLASSIFYDESKTOP = 82;

  private static final int LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT = 83;

  private static final int LAYOUT_ITEMCOMPLIMENTHOTPICTURE = 84;

  private static final int LAYOUT_ITEMCOPYTXTLAYOUT = 85;

  private static final int LAYOUT_ITEMCOPYTXTTYPELAYOUT = 86;

  private static final int LAYOUT_ITEMDAYCOPYTXTLAYOUT = 87;

  private static final int LAYOUT_ITEMDAYMAINTITLE = 88;

  private static final int LAYOUT_ITEMDAYWALLPAPERDATA = 89;

  private static final int LAYOUT_ITEMFREEHOMEVPLAYOUT = 90;

  private static final int LAYOUT_ITEMGROUPLIVEWALLPAPER = 91;

  private static final int LAYOUT_ITEMHOTCLASS = 92;

  private static final int LAYOUT_ITEMHOTGROUPLAYOUT = 93;

  private static final int LAYOUT_ITEMHOTHEAD = 94;

  private static final int LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT = 95;

  private static final int LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT = 96;

  private static final int LAYOUT_ITEMMAINWALLPAPER = 97;

  private static final int LAYOUT_ITEMMOMENTSLAYOUT = 98;

  private static final int LAYOUT_ITEMSPIRITCLASSIFYTYPE = 99;

  private static final int LAYOUT_ITEMSPIRITMAINTITLE = 100;

  private static final int LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT = 101;

  private static final int LAYOUT_ITEMSTATICWALLPAPERLAYOUT = 102;

  private static final int LAYOUT_ITEMTRENDWALLPAPERLAYOUT = 103;

  /**
   * 104 is the last index and equals the number of layouts handled here. The same number is passed
   * as the initial capacity of both the resource-id table and the tag table.
   */
  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 104;

  /**
   * Keys are R.layout resource ids and values are the indexes above. The 104 given to the
   * constructor is only a starting capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // The static block runs once when the class is initialized, before any instance method can
    // read the table. A put whose key is already present replaces the earlier value. If two
    // layouts ever shared a resource id, only the index put last would stay reachable, and the
    // other case would become impossible to reach.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_base_toolbar_view_pager, LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_beauti_detail, LAYOUT_ACTIVITYBEAUTIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_common_tab_view_page, LAYOUT_ACTIVITYCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_compliment_detail, LAYOUT_ACTIVITYCOMPLIMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_day_log_off, LAYOUT_ACTIVITYDAYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_day_tab_detail_view_pager, LAYOUT_ACTIVITYDAYTABDETAILVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_edit_user_info2, LAYOUT_ACTIVITYEDITUSERINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_encouragment, LAYOUT_ACTIVITYENCOURAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_group_image_preview, LAYOUT_ACTIVITYGROUPIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_guess_like, LAYOUT_ACTIVITYGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_head_image_browse, LAYOUT_ACTIVITYHEADIMAGEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_hot_net, LAYOUT_ACTIVITYHOTNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_hot_recommend, LAYOUT_ACTIVITYHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_loan_new, LAYOUT_ACTIVITYLOANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_loan_result, LAYOUT_ACTIVITYLOANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // This entry alone takes its resource id from the com.welveno.sign_utils R class, not
    // com.zzxx.wallpaperelf.R. The matching entry in InnerLayoutIdLookup uses the same R class. If
    // one of the two is changed, the other must change with it, or the tag lookup and the binder
    // lookup will disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.sign_utils.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_mine_container, LAYOUT_ACTIVITYMINECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_my_type, LAYOUT_ACTIVITYMYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_power_splash, LAYOUT_ACTIVITYPOWERSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_spirit_classify_wallpaper, LAYOUT_ACTIVITYSPIRITCLASSIFYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_spirit_emoji_avatar, LAYOUT_ACTIVITYSPIRITEMOJIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_spirit_my_wallpaper, LAYOUT_ACTIVITYSPIRITMYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_spirit_wallpaper, LAYOUT_ACTIVITYSPIRITWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_text_wallpaper, LAYOUT_ACTIVITYTEXTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_user_edit_type, LAYOUT_ACTIVITYUSEREDITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_video_browse, LAYOUT_ACTIVITYVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.dialog_del_history, LAYOUT_DIALOGDELHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_beautiful_rank, LAYOUT_FRAGMENTBEAUTIFULRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_beautiful_wrapper, LAYOUT_FRAGMENTBEAUTIFULWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_classify_compliment_item_wallpaper, LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_classify_compliment_wallpaper, LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_classify_live_wallpaper, LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_common_tab_viewpage, LAYOUT_FRAGMENTCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_copy_beauti_txt, LAYOUT_FRAGMENTCOPYBEAUTITXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_copy_txt, LAYOUT_FRAGMENTCOPYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_copy_txt_list, LAYOUT_FRAGMENTCOPYTXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_day_copy_text, LAYOUT_FRAGMENTDAYCOPYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_day_rank, LAYOUT_FRAGMENTDAYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_day_wallpaper, LAYOUT_FRAGMENTDAYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_desktop_wallpaper, LAYOUT_FRAGMENTDESKTOPWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_freewallpaper_classify_tab, LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_freewallpaper_discover_tab, LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_head_and_emoji, LAYOUT_FRAGMENTHEADANDEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_head_browse, LAYOUT_FRAGMENTHEADBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_headline, LAYOUT_FRAGMENTHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_hot_recommend_static_wallpaper, LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_interest_wallpaper, LAYOUT_FRAGMENTINTERESTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_live_wallpaper, LAYOUT_FRAGMENTLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_main_ad, LAYOUT_FRAGMENTMAINAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_moments_img, LAYOUT_FRAGMENTMOMENTSIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_my_history, LAYOUT_FRAGMENTMYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_net_heat, LAYOUT_FRAGMENTNETHEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_ring_vp, LAYOUT_FRAGMENTRINGVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_ring_wallpaper, LAYOUT_FRAGMENTRINGWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_settings_user, LAYOUT_FRAGMENTSETTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_spirit_classify, LAYOUT_FRAGMENTSPIRITCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_spirit_main, LAYOUT_FRAGMENTSPIRITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_spirit_rank, LAYOUT_FRAGMENTSPIRITRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_static_wallpaper, LAYOUT_FRAGMENTSTATICWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_user_encouragement, LAYOUT_FRAGMENTUSERENCOURAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_user_type_edit, LAYOUT_FRAGMENTUSERTYPEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_video_browse, LAYOUT_FRAGMENTVIDEOBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_beautiful_wallpaper, LAYOUT_ITEMBEAUTIFULWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_beautiful_wallpaper_data, LAYOUT_ITEMBEAUTIFULWALLPAPERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_classify_desktop, LAYOUT_ITEMCLASSIFYDESKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_common_tab_viewpage_layout, LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_compliment_hot_picture, LAYOUT_ITEMCOMPLIMENTHOTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_copy_txt_layout, LAYOUT_ITEMCOPYTXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_copy_txt_type_layout, LAYOUT_ITEMCOPYTXTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_day_copy_txt_layout, LAYOUT_ITEMDAYCOPYTXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_day_main_title, LAYOUT_ITEMDAYMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_day_wallpaper_data, LAYOUT_ITEMDAYWALLPAPERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_free_home_vp_layout, LAYOUT_ITEMFREEHOMEVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_group_live_wallpaper, LAYOUT_ITEMGROUPLIVEWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_hot_class, LAYOUT_ITEMHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_hot_group_layout, LAYOUT_ITEMHOTGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_hot_head, LAYOUT_ITEMHOTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_hot_recommend_static_wallpaper_layout, LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_live_wallpaper_type_layout, LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_main_wallpaper, LAYOUT_ITEMMAINWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_moments_layout, LAYOUT_ITEMMOMENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_spirit_classify_type, LAYOUT_ITEMSPIRITCLASSIFYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_spirit_main_title, LAYOUT_ITEMSPIRITMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_static_live_wallpaper_layout, LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_static_wallpaper_layout, LAYOUT_ITEMSTATICWALLPAPERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.item_trend_wallpaper_layout, LAYOUT_ITEMTRENDWALLPAPERLAYOUT);
    // This is the last entry. Together with the others it gives each of the 104 indexes exactly
    // one resource id key, so every value this table can return has a matching case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zzxx.wallpaperelf.R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding object. For example,
   * R.layout.activity_login gives index 20 from the table, and the switch picks
   * LAYOUT_ACTIVITYLOGIN. If the root tag is "layout/activity_login_0", the method returns a new
   * ActivityLoginBindingImpl. An id missing from the table returns null without touching the view,
   * so a null view only causes a NullPointerException for ids that are in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why the index constants
    // begin at 1 and not 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id that is not in this table skips the tag check and falls to the null return at the end.
    // The null tells the caller that this mapper has no binding for the id.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. getTag returns an Object, so a
      // tag that is not a String is possible, and the equals checks below handle it by comparing
      // false.
      final Object tag = view.getTag();
      // A missing tag stops the call with a RuntimeException before the switch is reached. The
      // per-layout IllegalArgumentException messages below therefore appear only for tags that
      // exist but do not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index the table can return has a case here, and each case ends in a return or a
      // throw. Control therefore never leaves the switch by falling off its end for a known index,
      // and no default branch is needed for the table's values.
      switch(localizedLayoutId) {
        // Each case calls equals on the expected string literal, so the call is always made on a
        // non-null String. A tag of another type compares false and leads to the throw. So does a
        // String with a different folder, name or numeric suffix, for example
        // "layout/activity_about_us_1".
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // The component argument is handed unchanged to each binding constructor. This method
            // neither reads it nor checks it for null, so whatever the caller passed, including
            // null, reaches the binding class.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message is built by string concatenation, which uses String.valueOf on the tag. A
          // non-String tag therefore still appears in the text, shown through its toString result.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETOOLBARVIEWPAGER: {
          if ("layout/activity_base_toolbar_view_pager_0".equals(tag)) {
            return new ActivityBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAUTIDETAIL: {
          if ("layout/activity_beauti_detail_0".equals(tag)) {
            return new ActivityBeautiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauti_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTABVIEWPAGE: {
          if ("layout/activity_common_tab_view_page_0".equals(tag)) {
            return new ActivityCommonTabViewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_tab_view_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLIMENTDETAIL: {
          if ("layout/activity_compliment_detail_0".equals(tag)) {
            return new ActivityComplimentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compliment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYLOGOFF: {
          if ("layout/activity_day_log_off_0".equals(tag)) {
            return new ActivityDayLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYTABDETAILVIEWPAGER: {
          if ("layout/activity_day_tab_detail_view_pager_0".equals(tag)) {
            return new ActivityDayTabDetailViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_tab_detail_view_pager is invalid. Received: " + tag);
        }
        // The expected tag is activity_edit_user_info2_0. A view tagged
        // "layout/activity_edit_user_info_0" or "layout/activity_edit_user_info2_1" under this id
        // throws here instead of producing a binding.
        case  LAYOUT_ACTIVITYEDITUSERINFO2: {
          if ("layout/activity_edit_user_info2_0".equals(tag)) {
            return new ActivityEditUserInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info2 is invalid. Received: " + tag);
        }
        // The tag must carry the encouragment spelling exactly. A view tagged with the
        // fragment_user_encouragement spelling cannot reach this case, because that layout has its
        // own id and index 75.
        case  LAYOUT_ACTIVITYENCOURAGMENT: {
          if ("layout/activity_encouragment_0".equals(tag)) {
            return new ActivityEncouragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encouragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPIMAGEPREVIEW: {
          if ("layout/activity_group_image_preview_0".equals(tag)) {
            return new ActivityGroupImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESSLIKE: {
          if ("layout/activity_guess_like_0".equals(tag)) {
            return new ActivityGuessLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADIMAGEBROWSE: {
          if ("layout/activity_head_image_browse_0".equals(tag)) {
            return new ActivityHeadImageBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_image_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTNET: {
          if ("layout/activity_hot_net_0".equals(tag)) {
            return new ActivityHotNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTRECOMMEND: {
          if ("layout/activity_hot_recommend_0".equals(tag)) {
            return new ActivityHotRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
          if ("layout/activity_image_view_preview_0".equals(tag)) {
            return new ActivityImageViewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANNEW: {
          if ("layout/activity_loan_new_0".equals(tag)) {
            return new ActivityLoanNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANRESULT: {
          if ("layout/activity_loan_result_0".equals(tag)) {
            return new ActivityLoanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
        }
        // activity_login and dialog_login are separate resource ids with separate indexes, 20 and
        // 37. A dialog_login view passed with the activity_login id arrives here and throws,
        // because its tag names dialog_login; no DialogLoginBindingImpl is built.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag string here uses the plain name activity_main. The resource id paired with this
        // index comes from the com.welveno.sign_utils R class (see the lookup table above), but the
        // string check does not depend on which R class supplies the id.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECONTAINER: {
          if ("layout/activity_mine_container_0".equals(tag)) {
            return new ActivityMineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTYPE: {
          if ("layout/activity_my_type_0".equals(tag)) {
            return new ActivityMyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSPLASH: {
          if ("layout/activity_power_splash_0".equals(tag)) {
            return new ActivityPowerSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITCLASSIFYWALLPAPER: {
          if ("layout/activity_spirit_classify_wallpaper_0".equals(tag)) {
            return new ActivitySpiritClassifyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_classify_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITEMOJIAVATAR: {
          if ("layout/activity_spirit_emoji_avatar_0".equals(tag)) {
            return new ActivitySpiritEmojiAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_emoji_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITMYWALLPAPER: {
          if ("layout/activity_spirit_my_wallpaper_0".equals(tag)) {
            return new ActivitySpiritMyWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_my_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRITWALLPAPER: {
          if ("layout/activity_spirit_wallpaper_0".equals(tag)) {
            return new ActivitySpiritWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTWALLPAPER: {
          if ("layout/activity_text_wallpaper_0".equals(tag)) {
            return new ActivityTextWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATE: {
          if ("layout/activity_translate_0".equals(tag)) {
            return new ActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERT: {
          if ("layout/activity_unit_convert_0".equals(tag)) {
            return new ActivityUnitConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDITTYPE: {
          if ("layout/activity_user_edit_type_0".equals(tag)) {
            return new ActivityUserEditTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOBROWSE: {
          if ("layout/activity_video_browse_0".equals(tag)) {
            return new ActivityVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // Dialog layouts take the same path as activity and fragment layouts. The method learns
        // nothing about how the view was inflated; only the resource id and the root tag decide
        // the outcome.
        case  LAYOUT_DIALOGDELHISTORY: {
          if ("layout/dialog_del_history_0".equals(tag)) {
            return new DialogDelHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_del_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        // fragment_base_toolbar_view_pager and activity_base_toolbar_view_pager share most of
        // their name, but they are distinct ids with distinct tags, indexes 38 and 2. Neither
        // binding class can be built from the other's view, because the tag check tells them
        // apart.
        case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
          if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
            return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTIFULRANK: {
          if ("layout/fragment_beautiful_rank_0".equals(tag)) {
            return new FragmentBeautifulRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beautiful_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAUTIFULWRAPPER: {
          if ("layout/fragment_beautiful_wrapper_0".equals(tag)) {
            return new FragmentBeautifulWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beautiful_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMBAR: {
          if ("layout/fragment_bottom_bar_0".equals(tag)) {
            return new FragmentBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTITEMWALLPAPER: {
          if ("layout/fragment_classify_compliment_item_wallpaper_0".equals(tag)) {
            return new FragmentClassifyComplimentItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_compliment_item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYCOMPLIMENTWALLPAPER: {
          if ("layout/fragment_classify_compliment_wallpaper_0".equals(tag)) {
            return new FragmentClassifyComplimentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_compliment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYLIVEWALLPAPER: {
          if ("layout/fragment_classify_live_wallpaper_0".equals(tag)) {
            return new FragmentClassifyLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONTABVIEWPAGE: {
          if ("layout/fragment_common_tab_viewpage_0".equals(tag)) {
            return new FragmentCommonTabViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_tab_viewpage is invalid. Received: " + tag);
        }
        // The tag must use beauti exactly as spelled in the layout name. The spelling is shared
        // with activity_beauti_detail, but that layout is a separate id and a separate index.
        case  LAYOUT_FRAGMENTCOPYBEAUTITXT: {
          if ("layout/fragment_copy_beauti_txt_0".equals(tag)) {
            return new FragmentCopyBeautiTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_beauti_txt is invalid. Received: " + tag);
        }
        // equals is an exact comparison. A tag of "layout/fragment_copy_txt_list_0" fails this
        // case even though it begins with the expected text. That view can be bound only through
        // the LAYOUT_FRAGMENTCOPYTXTLIST case, which is reached through its own resource id.
        case  LAYOUT_FRAGMENTCOPYTXT: {
          if ("layout/fragment_copy_txt_0".equals(tag)) {
            return new FragmentCopyTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOPYTXTLIST: {
          if ("layout/fragment_copy_txt_list_0".equals(tag)) {
            return new FragmentCopyTxtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_copy_txt_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYCOPYTEXT: {
          if ("layout/fragment_day_copy_text_0".equals(tag)) {
            return new FragmentDayCopyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_copy_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYRANK: {
          if ("layout/fragment_day_rank_0".equals(tag)) {
            return new FragmentDayRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYWALLPAPER: {
          if ("layout/fragment_day_wallpaper_0".equals(tag)) {
            return new FragmentDayWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESKTOPWALLPAPER: {
          if ("layout/fragment_desktop_wallpaper_0".equals(tag)) {
            return new FragmentDesktopWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_desktop_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWALLPAPERCLASSIFYTAB: {
          if ("layout/fragment_freewallpaper_classify_tab_0".equals(tag)) {
            return new FragmentFreewallpaperClassifyTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_classify_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEWALLPAPERDISCOVERTAB: {
          if ("layout/fragment_freewallpaper_discover_tab_0".equals(tag)) {
            return new FragmentFreewallpaperDiscoverTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freewallpaper_discover_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADANDEMOJI: {
          if ("layout/fragment_head_and_emoji_0".equals(tag)) {
            return new FragmentHeadAndEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_and_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADBROWSE: {
          if ("layout/fragment_head_browse_0".equals(tag)) {
            return new FragmentHeadBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLINE: {
          if ("layout/fragment_headline_0".equals(tag)) {
            return new FragmentHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
        }
        // fragment_hot_recommend_static_wallpaper and item_hot_recommend_static_wallpaper_layout
        // differ in prefix and suffix. Each has its own index, 58 and 95, and each is reached only
        // from its own resource id.
        case  LAYOUT_FRAGMENTHOTRECOMMENDSTATICWALLPAPER: {
          if ("layout/fragment_hot_recommend_static_wallpaper_0".equals(tag)) {
            return new FragmentHotRecommendStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_recommend_static_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTWALLPAPER: {
          if ("layout/fragment_interest_wallpaper_0".equals(tag)) {
            return new FragmentInterestWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEWALLPAPER: {
          if ("layout/fragment_live_wallpaper_0".equals(tag)) {
            return new FragmentLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_wallpaper is invalid. Received: " + tag);
        }
        // fragment_main and fragment_main_ad are kept apart by the resource id first, and the tag
        // is compared only after that. In this method the tag alone never chooses which binding
        // class is built; it can only confirm the choice or cause a throw.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINAD: {
          if ("layout/fragment_main_ad_0".equals(tag)) {
            return new FragmentMainAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMENTSIMG: {
          if ("layout/fragment_moments_img_0".equals(tag)) {
            return new FragmentMomentsImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moments_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHISTORY: {
          if ("layout/fragment_my_history_0".equals(tag)) {
            return new FragmentMyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETHEAT: {
          if ("layout/fragment_net_heat_0".equals(tag)) {
            return new FragmentNetHeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_heat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGVP: {
          if ("layout/fragment_ring_vp_0".equals(tag)) {
            return new FragmentRingVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGWALLPAPER: {
          if ("layout/fragment_ring_wallpaper_0".equals(tag)) {
            return new FragmentRingWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // Index 69. A fragment_settings view passed under this id carries the tag
        // "layout/fragment_settings_0", which fails the exact match, so the call throws and the
        // message shows that tag.
        case  LAYOUT_FRAGMENTSETTINGSUSER: {
          if ("layout/fragment_settings_user_0".equals(tag)) {
            return new FragmentSettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRITCLASSIFY: {
          if ("layout/fragment_spirit_classify_0".equals(tag)) {
            return new FragmentSpiritClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spirit_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRITMAIN: {
          if ("layout/fragment_spirit_main_0".equals(tag)) {
            return new FragmentSpiritMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spirit_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRITRANK: {
          if ("layout/fragment_spirit_rank_0".equals(tag)) {
            return new FragmentSpiritRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spirit_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATICWALLPAPER: {
          if ("layout/fragment_static_wallpaper_0".equals(tag)) {
            return new FragmentStaticWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_static_wallpaper is invalid. Received: " + tag);
        }
        // LAYOUT_FRAGMENTUSER is 74, followed by 75 and 76 for the encouragement and type-edit
        // layouts, whose tags begin with the same text. Exact matching keeps all three apart.
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERENCOURAGEMENT: {
          if ("layout/fragment_user_encouragement_0".equals(tag)) {
            return new FragmentUserEncouragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_encouragement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTYPEEDIT: {
          if ("layout/fragment_user_type_edit_0".equals(tag)) {
            return new FragmentUserTypeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_type_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOBROWSE: {
          if ("layout/fragment_video_browse_0".equals(tag)) {
            return new FragmentVideoBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPER: {
          if ("layout/fragment_wallpaper_0".equals(tag)) {
            return new FragmentWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
          if ("layout/fragment_wallpaper_video_0".equals(tag)) {
            return new FragmentWallpaperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAUTIFULWALLPAPER: {
          if ("layout/item_beautiful_wallpaper_0".equals(tag)) {
            return new ItemBeautifulWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beautiful_wallpaper is invalid. Received: " + tag);
        }
        // item_beautiful_wallpaper_data and item_beautiful_wallpaper, indexes 81 and 80, differ
        // only by the _data part. A view from one passed under the other's id throws, and the
        // message shows the tag it actually had.
        case  LAYOUT_ITEMBEAUTIFULWALLPAPERDATA: {
          if ("layout/item_beautiful_wallpaper_data_0".equals(tag)) {
            return new ItemBeautifulWallpaperDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beautiful_wallpaper_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYDESKTOP: {
          if ("layout/item_classify_desktop_0".equals(tag)) {
            return new ItemClassifyDesktopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_desktop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONTABVIEWPAGELAYOUT: {
          if ("layout/item_common_tab_viewpage_layout_0".equals(tag)) {
            // The class is named by its full package, com.welveno.tools.databinding, so that class
            // is the one constructed for this layout, even though the table keys the index by this
            // module's R id.
            return new com.welveno.tools.databinding.ItemCommonTabViewpageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_tab_viewpage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLIMENTHOTPICTURE: {
          if ("layout/item_compliment_hot_picture_0".equals(tag)) {
            return new ItemComplimentHotPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compliment_hot_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYTXTLAYOUT: {
          if ("layout/item_copy_txt_layout_0".equals(tag)) {
            return new ItemCopyTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOPYTXTTYPELAYOUT: {
          if ("layout/item_copy_txt_type_layout_0".equals(tag)) {
            return new ItemCopyTxtTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copy_txt_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYCOPYTXTLAYOUT: {
          if ("layout/item_day_copy_txt_layout_0".equals(tag)) {
            return new ItemDayCopyTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_copy_txt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYMAINTITLE: {
          if ("layout/item_day_main_title_0".equals(tag)) {
            return new ItemDayMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_main_title is invalid. Received: " + tag);
        }
        // item_day_wallpaper_data belongs to the item range at 89, apart from
        // fragment_day_wallpaper at 51. The expected tag carries the whole name, including _data,
        // before the _0 suffix.
        case  LAYOUT_ITEMDAYWALLPAPERDATA: {
          if ("layout/item_day_wallpaper_data_0".equals(tag)) {
            return new ItemDayWallpaperDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_wallpaper_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREEHOMEVPLAYOUT: {
          if ("layout/item_free_home_vp_layout_0".equals(tag)) {
            return new ItemFreeHomeVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPLIVEWALLPAPER: {
          if ("layout/item_group_live_wallpaper_0".equals(tag)) {
            return new ItemGroupLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_live_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCLASS: {
          if ("layout/item_hot_class_0".equals(tag)) {
            return new ItemHotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTGROUPLAYOUT: {
          if ("layout/item_hot_group_layout_0".equals(tag)) {
            return new ItemHotGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTHEAD: {
          if ("layout/item_hot_head_0".equals(tag)) {
            return new ItemHotHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTRECOMMENDSTATICWALLPAPERLAYOUT: {
          if ("layout/item_hot_recommend_static_wallpaper_layout_0".equals(tag)) {
            return new ItemHotRecommendStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_recommend_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEWALLPAPERTYPELAYOUT: {
          if ("layout/item_live_wallpaper_type_layout_0".equals(tag)) {
            return new ItemLiveWallpaperTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpaper_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINWALLPAPER: {
          if ("layout/item_main_wallpaper_0".equals(tag)) {
            return new ItemMainWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSLAYOUT: {
          if ("layout/item_moments_layout_0".equals(tag)) {
            return new ItemMomentsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPIRITCLASSIFYTYPE: {
          if ("layout/item_spirit_classify_type_0".equals(tag)) {
            return new ItemSpiritClassifyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spirit_classify_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPIRITMAINTITLE: {
          if ("layout/item_spirit_main_title_0".equals(tag)) {
            return new ItemSpiritMainTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spirit_main_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATICLIVEWALLPAPERLAYOUT: {
          if ("layout/item_static_live_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticLiveWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_live_wallpaper_layout is invalid. Received: " + tag);
        }
        // item_static_wallpaper_layout at 102 and item_static_live_wallpaper_layout at 101 share
        // their start and their end. The exact tag comparison makes each accept only its own view.
        case  LAYOUT_ITEMSTATICWALLPAPERLAYOUT: {
          if ("layout/item_static_wallpaper_layout_0".equals(tag)) {
            return new ItemStaticWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_static_wallpaper_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDWALLPAPERLAYOUT: {
          if ("layout/item_trend_wallpaper_layout_0".equals(tag)) {
            return new ItemTrendWallpaperLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trend_wallpaper_layout is invalid. Received: " + tag);
        }
        // This is the last case, and the switch closes after it. An index with no matching case
        // cannot come out of the table, because the table holds only values that have cases above.
        case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
          if ("layout/layout_list_empty_view_0".equals(tag)) {
            return new LayoutListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in the table. Every known id either returns a binding or
    // throws inside the switch before this point.
    return null;
  }

  /**
   * Handles a layout whose root consists of several views. A null or empty array returns null
   * before any lookup. For a known id it reads only the first view's tag and throws if that tag is
   * missing; otherwise it enters a switch with no cases and returns null. For example, the
   * activity_login id with a tagged first view returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the length here guards the views[0] access below, so an empty array never causes an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This reads the same table as the single-view method, so exactly the same ids count as known
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read, so they
      // may be untagged or even null without affecting the result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every index passes straight through to the null return
      // after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to a layout resource id. For example,
   * "layout/fragment_main_0" gives R.layout.fragment_main. "layout/fragment_main_1", an empty
   * string, or any tag not listed in InnerLayoutIdLookup gives 0, the same value that null
   * receives.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key, giving 0 either way. Answering early
    // means a null tag never reads InnerLayoutIdLookup, so that class is not initialized by such a
    // call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The map is
    // therefore built on first use, and Java class initialization guarantees this happens once and
    // completes before the read returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. The conditional's result type is int, so
    // returning tmpVal directly when it is null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for a binding variable id in InnerBrLookup. Only id 0 is present,
   * and it gives "_all". SparseArray.get returns null for any other id, for example 5, and that
   * null is returned unchanged to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout tag table, this first read triggers InnerBrLookup's static initializer.
    // Until one of these methods runs, neither nested table exists.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list holding four other mappers, each a new instance on every call, in a fixed
   * order: the androidx base adapters mapper, then those from com.chad.library,
   * com.welveno.sign_utils and com.welveno.tools. The caller may change the returned ArrayList
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the number of add calls below exactly, so the list does
    // not grow while it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welveno.sign_utils.DataBinderMapperImpl());
    // This tools mapper is a separate object from the com.welveno.tools.databinding binding class
    // that getDataBinder constructs directly for item_common_tab_viewpage_layout. Both refer to
    // the tools package, but through different paths.
    result.add(new com.welveno.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder whose static table is built only when sKeys is first read, not when the outer
   * class loads. Java runs its initializer once, and any thread that reads the field sees the
   * finished table.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is tied to the name _all. No other binding variable name is registered, so
      // convertBrIdToString recognizes only this one id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to resource ids, the reverse direction of the key side of
   * INTERNAL_LAYOUT_ID_LOOKUP. Each value here should also be a key of that table. If getLayoutId
   * returned an id that is not a key there, getDataBinder would return null for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 104 is the HashMap's initial capacity, not a limit on its size. The map holds one entry for
     * each of the 104 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Every key has the form layout/<name>_0, the same string the matching getDataBinder case
      // compares against. Changing one side without the other breaks the round trip from tag to id
      // to binding: either getLayoutId returns 0, or the binder throws for a tag that this map
      // accepted.
      sKeys.put("layout/activity_about_us_0", com.zzxx.wallpaperelf.R.layout.activity_about_us);
      sKeys.put("layout/activity_base_toolbar_view_pager_0", com.zzxx.wallpaperelf.R.layout.activity_base_toolbar_view_pager);
      sKeys.put("layout/activity_beauti_detail_0", com.zzxx.wallpaperelf.R.layout.activity_beauti_detail);
      sKeys.put("layout/activity_classify_0", com.zzxx.wallpaperelf.R.layout.activity_classify);
      sKeys.put("layout/activity_common_tab_view_page_0", com.zzxx.wallpaperelf.R.layout.activity_common_tab_view_page);
      sKeys.put("layout/activity_compliment_detail_0", com.zzxx.wallpaperelf.R.layout.activity_compliment_detail);
      sKeys.put("layout/activity_day_log_off_0", com.zzxx.wallpaperelf.R.layout.activity_day_log_off);
      sKeys.put("layout/activity_day_tab_detail_view_pager_0", com.zzxx.wallpaperelf.R.layout.activity_day_tab_detail_view_pager);
      // The key keeps the layout's own trailing digit before the _0 suffix, matching the string
      // that the LAYOUT_ACTIVITYEDITUSERINFO2 case compares against.
      sKeys.put("layout/activity_edit_user_info2_0", com.zzxx.wallpaperelf.R.layout.activity_edit_user_info2);
      sKeys.put("layout/activity_encouragment_0", com.zzxx.wallpaperelf.R.layout.activity_encouragment);
      sKeys.put("layout/activity_feedback_0", com.zzxx.wallpaperelf.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_image_preview_0", com.zzxx.wallpaperelf.R.layout.activity_group_image_preview);
      sKeys.put("layout/activity_guess_like_0", com.zzxx.wallpaperelf.R.layout.activity_guess_like);
      sKeys.put("layout/activity_head_image_browse_0", com.zzxx.wallpaperelf.R.layout.activity_head_image_browse);
      sKeys.put("layout/activity_hot_net_0", com.zzxx.wallpaperelf.R.layout.activity_hot_net);
      sKeys.put("layout/activity_hot_recommend_0", com.zzxx.wallpaperelf.R.layout.activity_hot_recommend);
      sKeys.put("layout/activity_image_view_preview_0", com.zzxx.wallpaperelf.R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_loan_new_0", com.zzxx.wallpaperelf.R.layout.activity_loan_new);
      sKeys.put("layout/activity_loan_result_0", com.zzxx.wallpaperelf.R.layout.activity_loan_result);
      sKeys.put("layout/activity_login_0", com.zzxx.wallpaperelf.R.layout.activity_login);
      // This value comes from com.welveno.sign_utils.R, matching the INTERNAL_LAYOUT_ID_LOOKUP entry
      // for LAYOUT_ACTIVITYMAIN. If the two R classes differed here, a tag looked up by
      // getLayoutId would give an id that getDataBinder maps to 0 and returns null for.
      sKeys.put("layout/activity_main_0", com.welveno.sign_utils.R.layout.activity_main);
      sKeys.put("layout/activity_mine_container_0", com.zzxx.wallpaperelf.R.layout.activity_mine_container);
      sKeys.put("layout/activity_my_type_0", com.zzxx.wallpaperelf.R.layout.activity_my_type);
      sKeys.put("layout/activity_power_splash_0", com.zzxx.wallpaperelf.R.layout.activity_power_splash);
      sKeys.put("layout/activity_search_0", com.zzxx.wallpaperelf.R.layout.activity_search);
      sKeys.put("layout/activity_spirit_classify_wallpaper_0", com.zzxx.wallpaperelf.R.layout.activity_spirit_classify_wallpaper);
      sKeys.put("layout/activity_spirit_emoji_avatar_0", com.zzxx.wallpaperelf.R.layout.activity_spirit_emoji_avatar);
      sKeys.put("layout/activity_spirit_my_wallpaper_0", com.zzxx.wallpaperelf.R.layout.activity_spirit_my_wallpaper);
      sKeys.put("layout/activity_spirit_wallpaper_0", com.zzxx.wallpaperelf.R.layout.activity_spirit_wallpaper);
      sKeys.put("layout/activity_text_wallpaper_0", com.zzxx.wallpaperelf.R.layout.activity_text_wallpaper);
      sKeys.put("layout/activity_translate_0", com.zzxx.wallpaperelf.R.layout.activity_translate);
      sKeys.put("layout/activity_unit_convert_0", com.zzxx.wallpaperelf.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_user_edit_type_0", com.zzxx.wallpaperelf.R.layout.activity_user_edit_type);
      sKeys.put("layout/activity_video_browse_0", com.zzxx.wallpaperelf.R.layout.activity_video_browse);
      sKeys.put("layout/activity_wx_0", com.zzxx.wallpaperelf.R.layout.activity_wx);
      sKeys.put("layout/dialog_del_history_0", com.zzxx.wallpaperelf.R.layout.dialog_del_history);
      sKeys.put("layout/dialog_login_0", com.zzxx.wallpaperelf.R.layout.dialog_login);
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", com.zzxx.wallpaperelf.R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_beautiful_rank_0", com.zzxx.wallpaperelf.R.layout.fragment_beautiful_rank);
      sKeys.put("layout/fragment_beautiful_wrapper_0", com.zzxx.wallpaperelf.R.layout.fragment_beautiful_wrapper);
      sKeys.put("layout/fragment_bottom_bar_0", com.zzxx.wallpaperelf.R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_classify_compliment_item_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_classify_compliment_item_wallpaper);
      sKeys.put("layout/fragment_classify_compliment_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_classify_compliment_wallpaper);
      sKeys.put("layout/fragment_classify_live_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_classify_live_wallpaper);
      sKeys.put("layout/fragment_common_tab_viewpage_0", com.zzxx.wallpaperelf.R.layout.fragment_common_tab_viewpage);
      sKeys.put("layout/fragment_copy_beauti_txt_0", com.zzxx.wallpaperelf.R.layout.fragment_copy_beauti_txt);
      sKeys.put("layout/fragment_copy_txt_0", com.zzxx.wallpaperelf.R.layout.fragment_copy_txt);
      sKeys.put("layout/fragment_copy_txt_list_0", com.zzxx.wallpaperelf.R.layout.fragment_copy_txt_list);
      sKeys.put("layout/fragment_day_copy_text_0", com.zzxx.wallpaperelf.R.layout.fragment_day_copy_text);
      sKeys.put("layout/fragment_day_rank_0", com.zzxx.wallpaperelf.R.layout.fragment_day_rank);
      sKeys.put("layout/fragment_day_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_day_wallpaper);
      sKeys.put("layout/fragment_desktop_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_desktop_wallpaper);
      sKeys.put("layout/fragment_freewallpaper_classify_tab_0", com.zzxx.wallpaperelf.R.layout.fragment_freewallpaper_classify_tab);
      sKeys.put("layout/fragment_freewallpaper_discover_tab_0", com.zzxx.wallpaperelf.R.layout.fragment_freewallpaper_discover_tab);
      sKeys.put("layout/fragment_head_and_emoji_0", com.zzxx.wallpaperelf.R.layout.fragment_head_and_emoji);
      sKeys.put("layout/fragment_head_browse_0", com.zzxx.wallpaperelf.R.layout.fragment_head_browse);
      sKeys.put("layout/fragment_headline_0", com.zzxx.wallpaperelf.R.layout.fragment_headline);
      sKeys.put("layout/fragment_hot_recommend_static_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_hot_recommend_static_wallpaper);
      sKeys.put("layout/fragment_interest_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_interest_wallpaper);
      sKeys.put("layout/fragment_live_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_live_wallpaper);
      // "layout/fragment_main_0" and "layout/fragment_main_ad_0" are separate HashMap keys. A
      // lookup matches the whole string, so neither tag can return the other layout's id.
      sKeys.put("layout/fragment_main_0", com.zzxx.wallpaperelf.R.layout.fragment_main);
      sKeys.put("layout/fragment_main_ad_0", com.zzxx.wallpaperelf.R.layout.fragment_main_ad);
      sKeys.put("layout/fragment_moments_img_0", com.zzxx.wallpaperelf.R.layout.fragment_moments_img);
      sKeys.put("layout/fragment_my_history_0", com.zzxx.wallpaperelf.R.layout.fragment_my_history);
      sKeys.put("layout/fragment_net_heat_0", com.zzxx.wallpaperelf.R.layout.fragment_net_heat);
      sKeys.put("layout/fragment_ring_vp_0", com.zzxx.wallpaperelf.R.layout.fragment_ring_vp);
      sKeys.put("layout/fragment_ring_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_ring_wallpaper);
      sKeys.put("layout/fragment_settings_0", com.zzxx.wallpaperelf.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_user_0", com.zzxx.wallpaperelf.R.layout.fragment_settings_user);
      sKeys.put("layout/fragment_spirit_classify_0", com.zzxx.wallpaperelf.R.layout.fragment_spirit_classify);
      sKeys.put("layout/fragment_spirit_main_0", com.zzxx.wallpaperelf.R.layout.fragment_spirit_main);
      sKeys.put("layout/fragment_spirit_rank_0", com.zzxx.wallpaperelf.R.layout.fragment_spirit_rank);
      sKeys.put("layout/fragment_static_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_static_wallpaper);
      sKeys.put("layout/fragment_user_0", com.zzxx.wallpaperelf.R.layout.fragment_user);
      sKeys.put("layout/fragment_user_encouragement_0", com.zzxx.wallpaperelf.R.layout.fragment_user_encouragement);
      sKeys.put("layout/fragment_user_type_edit_0", com.zzxx.wallpaperelf.R.layout.fragment_user_type_edit);
      sKeys.put("layout/fragment_video_browse_0", com.zzxx.wallpaperelf.R.layout.fragment_video_browse);
      sKeys.put("layout/fragment_wallpaper_0", com.zzxx.wallpaperelf.R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_wallpaper_video_0", com.zzxx.wallpaperelf.R.layout.fragment_wallpaper_video);
      sKeys.put("layout/item_beautiful_wallpaper_0", com.zzxx.wallpaperelf.R.layout.item_beautiful_wallpaper);
      sKeys.put("layout/item_beautiful_wallpaper_data_0", com.zzxx.wallpaperelf.R.layout.item_beautiful_wallpaper_data);
      sKeys.put("layout/item_classify_desktop_0", com.zzxx.wallpaperelf.R.layout.item_classify_desktop);
      // This key resolves to this module's R id. Through the resource-id table that id leads to
      // index 83, whose case builds the class from the com.welveno.tools.databinding package.
      sKeys.put("layout/item_common_tab_viewpage_layout_0", com.zzxx.wallpaperelf.R.layout.item_common_tab_viewpage_layout);
      sKeys.put("layout/item_compliment_hot_picture_0", com.zzxx.wallpaperelf.R.layout.item_compliment_hot_picture);
      sKeys.put("layout/item_copy_txt_layout_0", com.zzxx.wallpaperelf.R.layout.item_copy_txt_layout);
      sKeys.put("layout/item_copy_txt_type_layout_0", com.zzxx.wallpaperelf.R.layout.item_copy_txt_type_layout);
      sKeys.put("layout/item_day_copy_txt_layout_0", com.zzxx.wallpaperelf.R.layout.item_day_copy_txt_layout);
      sKeys.put("layout/item_day_main_title_0", com.zzxx.wallpaperelf.R.layout.item_day_main_title);
      sKeys.put("layout/item_day_wallpaper_data_0", com.zzxx.wallpaperelf.R.layout.item_day_wallpaper_data);
      sKeys.put("layout/item_free_home_vp_layout_0", com.zzxx.wallpaperelf.R.layout.item_free_home_vp_layout);
      sKeys.put("layout/item_group_live_wallpaper_0", com.zzxx.wallpaperelf.R.layout.item_group_live_wallpaper);
      sKeys.put("layout/item_hot_class_0", com.zzxx.wallpaperelf.R.layout.item_hot_class);
      sKeys.put("layout/item_hot_group_layout_0", com.zzxx.wallpaperelf.R.layout.item_hot_group_layout);
      sKeys.put("layout/item_hot_head_0", com.zzxx.wallpaperelf.R.layout.item_hot_head);
      sKeys.put("layout/item_hot_recommend_static_wallpaper_layout_0", com.zzxx.wallpaperelf.R.layout.item_hot_recommend_static_wallpaper_layout);
      sKeys.put("layout/item_live_wallpaper_type_layout_0", com.zzxx.wallpaperelf.R.layout.item_live_wallpaper_type_layout);
      sKeys.put("layout/item_main_wallpaper_0", com.zzxx.wallpaperelf.R.layout.item_main_wallpaper);
      sKeys.put("layout/item_moments_layout_0", com.zzxx.wallpaperelf.R.layout.item_moments_layout);
      sKeys.put("layout/item_spirit_classify_type_0", com.zzxx.wallpaperelf.R.layout.item_spirit_classify_type);
      sKeys.put("layout/item_spirit_main_title_0", com.zzxx.wallpaperelf.R.layout.item_spirit_main_title);
      sKeys.put("layout/item_static_live_wallpaper_layout_0", com.zzxx.wallpaperelf.R.layout.item_static_live_wallpaper_layout);
      sKeys.put("layout/item_static_wallpaper_layout_0", com.zzxx.wallpaperelf.R.layout.item_static_wallpaper_layout);
      sKeys.put("layout/item_trend_wallpaper_layout_0", com.zzxx.wallpaperelf.R.layout.item_trend_wallpaper_layout);
      // This is the last of the 104 keys. Each key is a distinct string, so no put in this block
      // overwrites an earlier one, and the map ends up holding all 104 entries.
      sKeys.put("layout/layout_list_empty_view_0", com.zzxx.wallpaperelf.R.layout.layout_list_empty_view);
    }
  }
}
