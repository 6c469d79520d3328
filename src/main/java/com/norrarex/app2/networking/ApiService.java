/*
 * Declares the app's HTTP endpoints as Retrofit calls, each returning an unexecuted Call that the
 * caller runs with execute or enqueue. Every method takes its address through @Url, which Retrofit
 * resolves against its base URL, so the caller picks the endpoint per call. Authenticated calls
 * add an Authorization header, most of them also an int kr header. Bodies are mostly HashMaps
 * written by the configured converter, and each response is parsed into the named model.
 */
package com.norrarex.app2.networking;

import com.norrarex.app2.model.ConfigurationModel;
import com.norrarex.app2.model.ContactOpenTimesModel;
import com.norrarex.app2.model.NewsDetailsModel;
import com.norrarex.app2.model.NewsModel;
import com.norrarex.app2.model.NotificationResponse;
import com.norrarex.app2.model.OfferModel;
import com.norrarex.app2.model.PlaceDetailsModel;
import com.norrarex.app2.model.PlaceModel;
import com.norrarex.app2.networking.response_model.ChangePasswordResponseModel;
import com.norrarex.app2.networking.response_model.EndTransactionResponseModel;
import com.norrarex.app2.networking.response_model.EpassResponseModel;
import com.norrarex.app2.networking.response_model.InvStateResponseModel;
import com.norrarex.app2.networking.response_model.LoginResponseModel;
import com.norrarex.app2.networking.response_model.PaymentGetAmountsResponseModel;
import com.norrarex.app2.networking.response_model.PinResponseModel;
import com.norrarex.app2.networking.response_model.RatingResponseModel;
import com.norrarex.app2.networking.response_model.ResponseModel;
import com.norrarex.app2.networking.response_model.StartTransactionResponseModel;
import com.norrarex.app2.networking.response_model.StatusResponseModel;
import com.norrarex.app2.networking.response_model.SuccessResultModel;
import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Here kr comes before Authorization, while endTransaction takes them the other way round;
     * header names, not parameter positions, decide what is sent, so callers must match the order
     * per method.
     */
    @POST
    Call<PinResponseModel> requestPin(
            @Url String url,
            @Header("kr") int kr,
            @Header("Authorization") String authHeader,
            @Header("langCode") String langCode,
            @Body HashMap<String, String> data
    );

    @POST
    Call<EndTransactionResponseModel> endTransaction(
            @Url String url,
            @Header("Authorization") String authHeader,
            @Header("kr") int kr,
            @Body HashMap<String, String> data
    );

    @GET
    Call<List<PlaceModel>> fetchPlaces(
            @Url String url,
            @Header("kr") int kr,
            @Header("Authorization") String authHeader
    );

    /**
     * The body is HashMap<String, Object>, so values may be numbers or nested objects rather than
     * only strings.
     */
    @POST
    Call<StartTransactionResponseModel> startTransaction(
            @Url String url,
            @Header("Authorization") String authHeader,
            @Header("kr") int kr,
            @Body HashMap<String, Object> data
    );

    @POST
    Call<PaymentGetAmountsResponseModel> getPaymentAmounts(
            @Url String url,
            @Header("Authorization") String authHeader,
            @Header("kr") int kr,
            @Body HashMap<String, Object> data
    );

    /**
     * Sent without headers; from and size go into the query string, isTest is sent as true or
     * false, and deviceId carries the passed uniqueIdentifier.
     */
    @GET
    Call<NotificationResponse> getNotifications(
            @Url String url,
            @Query("from") int from,
            @Query("size") int size,
            @Query("isTest") boolean isTest,
            @Query("deviceId") String uniqueIdentifier
    );

    /**
     * Sent without kr or Authorization headers; only the url and body carry data.
     */
    @POST
    Call<LoginResponseModel> login(@Url String url, @Body HashMap<String, String> requestBody);

    @GET
    Call<NewsDetailsModel> getNewsDetails(@Url String url);

    /**
     * langCode goes into the query string here, whereas requestPin sends it as a header.
     */
    @GET
    Call<PlaceDetailsModel> getPlaceDetails(@Url String url, @Query("langCode") String langCode);

    /**
     * Here the body comes before the kr and Authorization headers in the parameter list.
     */
    @POST
    Call<UserDataResponseModel> getUserData(@Url String url, @Body HashMap<String, String> requestBody, @Header("kr") int kr, @Header("Authorization") String token);

    @GET
    Call<List<OfferModel>> getOffers(@Url String url);

    @GET
    Call<ContactOpenTimesModel> getContactOpenTimes(@Url String url);

    @GET
    Call<List<PlaceModel>> getPlaces(@Url String url);

    /**
     * For example, page 2 and rows 10 append ?page=2&rows=10 to the url.
     */
    @GET
    Call<List<NewsModel>> getNews(@Url String url, @Query("page") int page, @Query("rows") int rows);

    @POST
    Call<SuccessResultModel> postFormData(@Url String url, @Header("kr") int kr, @Header("Authorization") String authHeader, @Body HashMap<String, Object> formData);

    /**
     * The only call whose body is a typed object; with a Gson converter its fields are written
     * under the keys langCode, placeId and rating.
     */
    @POST
    Call<RatingResponseModel> submitRating(@Url String url, @Body RatingRequestModel ratingRequestModel);

    @POST
    Call<StatusResponseModel> getEpassActivate(@Url String url, @Header("kr") int kr, @Header("Authorization") String authHeader, @Body HashMap<String, String> formData);

    /**
     * No headers at all; the request is just the url plus an Object-valued body.
     */
    @POST
    Call<ResponseModel> postForm(@Url String url, @Body HashMap<String, Object> body);

    /**
     * Sends Authorization but no kr header.
     */
    @POST
    Call<EpassResponseModel> getEpass(@Url String url, @Header("Authorization") String authHeader, @Body HashMap<String, String> body);

    @POST
    Call<StatusResponseModel> resubmitStatus(@Url String url, @Header("kr") int kr, @Header("Authorization") String authHeader, @Body HashMap<String, String> formData);

    @POST
    Call<ChangePasswordResponseModel> changePassword(@Url String url, @Header("Authorization") String authHeader, @Body HashMap<String, String> formData);

    @GET
    Call<ConfigurationModel> getConfiguration(@Url String url);

    /**
     * Authorization precedes kr, as in endTransaction.
     */
    @POST
    Call<InvStateResponseModel> getInvoiceState(@Url String url, @Header("Authorization") String authHeader, @Header("kr") int kr, @Body HashMap<String, String> params);
}
