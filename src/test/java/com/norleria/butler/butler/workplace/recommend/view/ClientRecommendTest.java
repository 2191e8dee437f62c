package com.norleria.butler.butler.workplace.recommend.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;
import com.norleria.butler.butler.workplace.recommend.widget.RecommendGoodServiceTagShowDialog;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import matrix.sdk.protocol.WChatMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandIns;
import standin.backend.Backend;
import standin.chat.ChatServer;

import static com.norleria.butler.butler.workplace.community.CommunityRun.all;
import static com.norleria.butler.butler.workplace.community.CommunityRun.click;
import static com.norleria.butler.butler.workplace.community.CommunityRun.host;
import static com.norleria.butler.butler.workplace.community.CommunityRun.next;
import static com.norleria.butler.butler.workplace.community.CommunityRun.open;
import static com.norleria.butler.butler.workplace.community.CommunityRun.row;
import static com.norleria.butler.butler.workplace.community.CommunityRun.rows;
import static com.norleria.butler.butler.workplace.community.CommunityRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Store.text;

/** Goods and services a butler recommends, searched, opened, and sent to chosen clients. */
@RunWith(RobolectricTestRunner.class)
public class ClientRecommendTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @After
    public void close() throws Exception {
        com.norleria.butler.butler.workplace.community.CommunityRun.closeAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void signIn() throws Exception {
        ClientRecommendActivity.isActive = false;
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
    }

    private static RecyclerView goods(Activity screen) throws Exception {
        AppRun.await(8000, () -> !all(screen.getWindow().getDecorView(), GridRecyclerView.class).isEmpty());
        return all(screen.getWindow().getDecorView(), GridRecyclerView.class).get(0);
    }

    /** Whether the image shows a picture of the picture host (40 x 30), not the square placeholder. */
    private static boolean served(ImageView image) {
        return image != null && image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > image.getDrawable().getIntrinsicHeight();
    }

    /** The clients of the chooser as it opens for good 101 from its list's recommend button. */
    private static Activity chooser() throws Exception {
        Activity host = host();
        ChooseUserToRecommendActivity.start(host, new RecommendGoodParamBean("101", 0, 0), -1);
        return next(host);
    }

    @Test
    public void tileListsTheGoodsAndAChosenClientReceivesTheCard() throws Exception {
        Activity host = host();
        ClientRecommendActivity.start(host, new RecommendGoodParamBean(0));
        Activity recommend = next(host);
        RecyclerView list = goods(recommend);
        View rice = row(list, R.id.recommend_pro_title_tv, "有机大米5kg");
        assertTrue(rows(list, R.id.recommend_pro_title_tv).containsAll(List.of("橄榄油1L", "家用净水器", "有机小米2kg")));
        assertTrue(AppRun.await(5000, () -> served(rice.findViewById(R.id.recommend_pro_iv))));

        click(rice.findViewById(R.id.recommend_pro_recommend_btn));
        Activity chooser = next(recommend);
        RecyclerView clients = chooser.findViewById(R.id.rv_container);
        click(row(clients, R.id.tv_username, "陈晓").findViewById(R.id.ll_user_item));
        assertEquals("[陈晓, 刘先生]", rows(clients, R.id.tv_username).toString());
        AppRun.tap(chooser.findViewById(R.id.tv_confirm_btn));

        Activity card = next(chooser);
        assertTrue(shows(card, "有机大米5kg"));
        AppRun.tap(card.findViewById(R.id.btn_confirm));
        assertTrue(card.isFinishing());

        AppRun.await(8000, () -> !ChatServer.items("61001", "conv_51001").isEmpty());
        List<WChatMessage.Meta> received = ChatServer.items("61001", "conv_51001");
        String sent = received.get(received.size() - 1).getContent().toStringUtf8();
        assertTrue(sent, sent.contains("[type:recommendCard]") && sent.contains("有机大米5kg"));
        AppRun.await(5000, () -> !Backend.store().table("recommendations").isEmpty());
        JsonObject stored = Backend.store().table("recommendations").get(0);
        assertEquals("101", text(stored, "productId"));
        assertEquals("61001", text(stored, "norleriaUid"));
    }

    @Test
    public void aClientSentTheGoodTodayIsNotOfferedAgain() throws Exception {
        JsonObject sent = new JsonObject();
        sent.addProperty("userId", "1001");
        sent.addProperty("productId", "101");
        sent.addProperty("norleriaUid", "61001");
        sent.addProperty("day", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()));
        Backend.store().insert("recommendations", sent);

        Activity chooser = chooser();
        RecyclerView clients = chooser.findViewById(R.id.rv_container);
        View chen = row(clients, R.id.tv_username, "陈晓");
        assertEquals(View.VISIBLE, chen.findViewById(R.id.view_top_layer).getVisibility());
        assertEquals(View.GONE, row(clients, R.id.tv_username, "刘先生").findViewById(R.id.view_top_layer).getVisibility());
        assertTrue(((TextView) chooser.findViewById(R.id.tv_left_user_can_recommend)).getText().toString().contains("1"));
    }

    @Test
    public void confirmingWithNoClientChosenAsksForOne() throws Exception {
        Activity chooser = chooser();
        row(chooser.findViewById(R.id.rv_container), R.id.tv_username, "陈晓");
        AppRun.tap(chooser.findViewById(R.id.tv_confirm_btn));

        assertEquals("请选择推荐用户...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void aSearchListsTheStoredGoodsThatMatch() throws Exception {
        Activity search = openSearch();
        EditText box = all(search.getWindow().getDecorView(), EditText.class).get(0);
        box.setText("有机");
        AppRun.await(5000, () -> null);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);

        Activity results = next(search);
        RecyclerView list = goods(results);
        row(list, R.id.recommend_pro_title_tv, "有机大米5kg");
        assertEquals("[有机大米5kg, 有机小米2kg]", rows(list, R.id.recommend_pro_title_tv).toString());
    }

    @Test
    public void aWordSearchedAfterClearingTheHistoryIsKeptAgain() throws Exception {
        Activity search = openSearch();
        EditText box = all(search.getWindow().getDecorView(), EditText.class).get(0);
        box.setText("有机");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.tap(search.findViewById(R.id.delete_iv));
        box.setText("有机");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.flow_layout)).getChildCount());
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        Activity host = host();
        SearchResultActivity.start(host, "咖啡", "product_tag", null);
        Activity results = next(host);
        assertTrue(shows(results, "没有找到与“咖啡”相关的内容"));
    }

    @Test
    public void searchWordsComeFromTheStoredGoods() throws Exception {
        Activity search = openSearch();
        all(search.getWindow().getDecorView(), EditText.class).get(0).setText("米");
        AppRun.await(5000, () -> null);
        ListView words = org.robolectric.Shadows.shadowOf(search.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.search_list_lv);
        assertEquals(2, words.getAdapter().getCount());
        assertEquals("有机大米5kg", words.getAdapter().getItem(0));
    }

    @Test
    public void goodsDetailShowsTheStoredGood() throws Exception {
        Activity host = host();
        RecommendGoodDetailActivity.start(host, new RecommendGoodParamBean("101", 0, 0));
        Activity detail = next(host);
        assertTrue(shows(detail, "有机大米5kg"));
        assertTrue(shows(detail, "东北五常"));
        assertTrue(shows(detail, "有机大米5kg，正品保障，送货上门。"));
        SliderLayout slider = detail.findViewById(R.id.view_slider);
        AppRun.await(5000, () -> slider.findViewById(R.id.daimajia_slider_image) != null);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/pic/goods-101/0"));
        assertTrue(AppRun.await(5000, () -> served(slider.findViewById(R.id.daimajia_slider_image))));
    }

    @Test
    public void serviceDetailShowsItsSuppliers() throws Exception {
        Activity detail = serviceDetail();
        assertTrue(shows(detail, "洁家保洁"));
        SliderLayout slider = detail.findViewById(R.id.view_slider);
        assertTrue(AppRun.await(5000, () -> served(slider.findViewById(R.id.daimajia_slider_image))));
    }

    @Test
    public void aServiceDetailLoadsUnderTheLoadingDialogAndShowsNoErrorView() throws Exception {
        int before = ShadowDialog.getShownDialogs().size();
        Activity detail = serviceDetail();
        View error = ((MultipleStateFrameLayout) detail.findViewById(R.id.multiple_state_layout)).getErrorView();
        assertTrue(error == null || error.getVisibility() != View.VISIBLE);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertTrue(shown.subList(before, shown.size()).stream().anyMatch(d -> d.findViewById(R.id.pbar_dailog) != null));
    }

    @Test
    public void anUnknownServiceShowsTheErrorViewToReloadFrom() throws Exception {
        RecommendGoodParamBean service = new RecommendGoodParamBean("999", 0, 1);
        Activity host = host();
        RecommendServiceDetailActivity.start(host, service);
        Activity detail = next(host);
        MultipleStateFrameLayout states = detail.findViewById(R.id.multiple_state_layout);
        assertTrue(AppRun.await(5000, () -> "服务不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, states.getErrorView().getVisibility());
    }

    @Test
    public void leavingAServiceDetailBeforeItLoadsDoesNotCrash() throws Exception {
        RecommendGoodParamBean service = new RecommendGoodParamBean("501", 0, 1);
        service.mServiceId = "1";
        Activity host = host();
        RecommendServiceDetailActivity.start(host, service);
        Robolectric.buildActivity(RecommendServiceDetailActivity.class, shadowOf(host).getNextStartedActivity()).create().destroy();
        AppRun.await(1500, () -> null);
    }

    @Test
    public void aServiceDetailTurnedShowsTheServiceOnce() throws Exception {
        RecommendGoodParamBean service = new RecommendGoodParamBean("501", 0, 1);
        service.mServiceId = "1";
        Activity host = host();
        RecommendServiceDetailActivity.start(host, service);
        ActivityController<RecommendServiceDetailActivity> controller =
                Robolectric.buildActivity(RecommendServiceDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertTrue(shows(controller.get(), "日常保洁2小时"));
        Activity turned = controller.recreate().get();
        AppRun.await(5000, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.fl_recommend_good_detail_top)).getChildCount());
        assertTrue(shows(turned, "日常保洁2小时"));
        controller.pause().stop().destroy();
    }

    /** Opens the goods search from the recommend screen. */
    private Activity openSearch() throws Exception {
        Activity host = host();
        SearchTagsActivity.start(host, "product_tag", new RecommendGoodParamBean(0));
        return next(host);
    }

    /** Opens service 1 of the cleaning service 501 and waits for its name. */
    private Activity serviceDetail() throws Exception {
        RecommendGoodParamBean service = new RecommendGoodParamBean("501", 0, 1);
        service.mServiceId = "1";
        Activity host = host();
        RecommendServiceDetailActivity.start(host, service);
        Activity detail = next(host);
        assertTrue(shows(detail, "日常保洁2小时"));
        return detail;
    }

    /** The intent as the system hands it to the next screen: written to a parcel and read back. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent read = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        read.setExtrasClassLoader(RecommendGoodParamBean.class.getClassLoader());
        return read;
    }

    @Test
    public void aGoodRecommendedToAButlerInChatReopensTheChatAsAButlers() throws Exception {
        RecommendGoodParamBean param = new RecommendGoodParamBean("101", 1, 0);
        param.mGoodName = "有机大米5kg";
        RecommendGoodParamBean.RecommendGoodUserBean butler = new RecommendGoodParamBean.RecommendGoodUserBean();
        butler.norleriaUid = "61001";
        butler.nickName = "陈晓";
        butler.isButler = true;
        param.mToUsers = List.of(butler);
        Activity host = host();
        RecommendProductDialogActivity.start(host, param);
        Activity card = open(RecommendProductDialogActivity.class, delivered(shadowOf(host).getNextStartedActivity()));

        AppRun.tap(card.findViewById(R.id.btn_confirm));
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra(ChatActivity.CHAT_CONTACT_TYPE, false));
    }

    @Test
    public void anOkFromTheCardWithoutItsSentFlagGoesHomeWithoutACrash() throws Exception {
        Activity chooser = chooser();
        click(row(chooser.findViewById(R.id.rv_container), R.id.tv_username, "陈晓").findViewById(R.id.ll_user_item));
        AppRun.tap(chooser.findViewById(R.id.tv_confirm_btn));
        Intent card = shadowOf(chooser).getNextStartedActivityForResult().intent;

        shadowOf(chooser).receiveResult(card, Activity.RESULT_OK, new Intent());
        AppRun.await(2500, () -> null);
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        shadowOf(chooser).receiveResult(card, Activity.RESULT_OK, null);
        AppRun.await(2500, () -> null);
        assertEquals(MainActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceTagDialogListsTheTagsItIsGiven() throws Exception {
        Activity host = host();
        RecommendGoodDetailActivity.start(host, new RecommendGoodParamBean("101", 0, 0));
        Activity detail = next(host);
        RecommendGoodDetailBean.ServiceTagBean tag = new RecommendGoodDetailBean.ServiceTagBean();
        tag.name = "七天无理由退换";
        new RecommendGoodServiceTagShowDialog().setServiceTags(List.of(tag)).show();
        assertTrue(shows(detail, "七天无理由退换"));
    }

    @Test
    public void anUnknownGoodShowsNoDetail() throws Exception {
        Activity host = host();
        RecommendGoodDetailActivity.start(host, new RecommendGoodParamBean("999", 0, 0));
        Activity detail = next(host);
        AppRun.await(5000, () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.screen(detail).contains("有机大米5kg"));
    }
}
