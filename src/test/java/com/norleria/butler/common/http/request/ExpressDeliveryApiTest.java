package com.norleria.butler.common.http.request;

import android.app.Application;

import com.google.gson.Gson;
import com.norleria.butler.butler.workplace.tab.bean.ExpressBean;
import com.norleria.butler.butler.workplace.tab.bean.SubmitExtractToSelfPickUpBean;
import com.norleria.butler.butler.workplace.tab.bean.SubmitTakeDeliveryBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.bean.BaseHttpBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** B3: the express staff's three delivery lists and the moves between them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressDeliveryApiTest {

    private static final String STAFF = "1002";
    private ButlerWorkplaceApi api;

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @Before
    public void connect() {
        api = new Retrofit.Builder().baseUrl(ApiUrls.papiUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ButlerWorkplaceApi.class);
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private ExpressBean.ResultBean list(int status) throws Exception {
        return api.getExpressList(0, "201", STAFF, status, 1, 10).execute().body().result;
    }

    private static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(bean));
    }

    @Test
    public void takingAWaitingParcelMovesItToDelivering_selfPickUpCompletesIt_aTakenOneCannotBeTakenAgain() throws Exception {
        ExpressBean.ResultBean waiting = list(1);
        assertEquals(2, waiting.list.size());
        assertEquals(1, waiting.status_stat.delivering);

        SubmitTakeDeliveryBean take = new SubmitTakeDeliveryBean();
        take.uid = STAFF;
        take.single_id = waiting.list.get(0).single_id;
        assertEquals(1, api.takeDelivery(json(take)).execute().body().apistatus);
        BaseHttpBean again = api.takeDelivery(json(take)).execute().body();
        assertEquals(0, again.apistatus);

        ExpressBean.ResultBean delivering = list(2);
        assertEquals(2, delivering.list.size());
        assertEquals(1, delivering.status_stat.waiting);

        SubmitExtractToSelfPickUpBean pickUp = new SubmitExtractToSelfPickUpBean();
        pickUp.uid = STAFF;
        pickUp.single_id = take.single_id;
        pickUp.reason = "客户要求自取";
        assertEquals(1, api.extractToSelfPickUp(json(pickUp)).execute().body().apistatus);
        assertEquals(2, list(3).list.size());
    }
}
