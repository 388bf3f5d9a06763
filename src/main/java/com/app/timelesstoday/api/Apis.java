/*
 * Declares the REST endpoints the app calls through Retrofit: sign-in and sign-up, account
 * settings, product lists and search, gifts, subscriptions, downloads, playlists, favourites and a
 * wish list. Retrofit builds the implementation from these annotations. Each method returns an
 * unstarted Call that the caller runs with execute or enqueue, and the response JSON is converted
 * into the declared type, usually an ApiResp wrapper around the payload. Paths without a leading
 * slash resolve against the Retrofit instance's base URL, so the v2 and v3 prefixes are simply
 * part of each path.
 */
package com.app.timelesstoday.api;

import com.app.timelesstoday.api.resp.FreeSubscriptionActivationInfoResp;
import com.app.timelesstoday.api.resp.LoginPhonePasswordResp;
import com.app.timelesstoday.models.events.GenerateTempTokenRes;
import com.app.timelesstoday.models.general.ApiResp;
import com.app.timelesstoday.models.general.GeneralReq;
import com.app.timelesstoday.models.reqmodels.AddToFavouriteReq;
import com.app.timelesstoday.models.reqmodels.AddToPlaylistReq;
import com.app.timelesstoday.models.reqmodels.AddToWishListReq;
import com.app.timelesstoday.models.reqmodels.CanSendGiftReq;
import com.app.timelesstoday.models.reqmodels.ChangeDisplayOrderReq;
import com.app.timelesstoday.models.reqmodels.ChangeUserPasswordReq;
import com.app.timelesstoday.models.reqmodels.CheckAndroidVersionResponse;
import com.app.timelesstoday.models.reqmodels.CustomerUpdateReq;
import com.app.timelesstoday.models.reqmodels.DeletePlayList;
import com.app.timelesstoday.models.reqmodels.DeleteWishListReq;
import com.app.timelesstoday.models.reqmodels.EmailReq;
import com.app.timelesstoday.models.reqmodels.LoginReq;
import com.app.timelesstoday.models.reqmodels.ManagePlayListReq;
import com.app.timelesstoday.models.reqmodels.PhoneNumberReq;
import com.app.timelesstoday.models.reqmodels.PostCommentReq;
import com.app.timelesstoday.models.reqmodels.RedeemGiftReq;
import com.app.timelesstoday.models.reqmodels.SaveFeedbackReq;
import com.app.timelesstoday.models.reqmodels.SetUserPasswordReq;
import com.app.timelesstoday.models.reqmodels.SignUpReq;
import com.app.timelesstoday.models.reqmodels.SmsAuthorizationReq;
import com.app.timelesstoday.models.reqmodels.SocialSignUpReq;
import com.app.timelesstoday.models.reqmodels.TokenReq;
import com.app.timelesstoday.models.reqmodels.VerifyGiftPurchaseReq;
import com.app.timelesstoday.models.reqmodels.VerifySubscriptionPurchaseReq;
import com.app.timelesstoday.models.respmodels.AutocompleteResp;
import com.app.timelesstoday.models.respmodels.CommentsList;
import com.app.timelesstoday.models.respmodels.CustomerUpdateResp;
import com.app.timelesstoday.models.respmodels.DownloadUrlResp;
import com.app.timelesstoday.models.respmodels.DownloadableProductResp;
import com.app.timelesstoday.models.respmodels.FreeSubscriptionInfoResp;
import com.app.timelesstoday.models.respmodels.GetInitialDataRes;
import com.app.timelesstoday.models.respmodels.GetLanguageResp;
import com.app.timelesstoday.models.respmodels.GetLinksResp;
import com.app.timelesstoday.models.respmodels.GetSubscriptionDetailRes;
import com.app.timelesstoday.models.respmodels.GetSubscriptionListResp;
import com.app.timelesstoday.models.respmodels.GetWishListResp;
import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.models.respmodels.LoginPhonePasswordReq;
import com.app.timelesstoday.models.respmodels.LoginResp;
import com.app.timelesstoday.models.respmodels.ManagePlayListResp;
import com.app.timelesstoday.models.respmodels.MobilePasswordInfoResp;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.models.respmodels.ProfileDetailResp;
import com.app.timelesstoday.models.respmodels.ResendEmailActivationRes;
import com.app.timelesstoday.models.respmodels.SignUpResp;
import com.app.timelesstoday.models.respmodels.SmsAuthorizationResp;
import com.app.timelesstoday.models.respmodels.SmsVerificationReq;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp;
import com.app.timelesstoday.models.respmodels.UpdatePriorityResp;
import com.app.timelesstoday.models.respmodels.UserPlayListResp;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Instances come only from Retrofit.create; the base URL and the JSON converter belong to that
 * Retrofit builder, not to this interface.
 */
public interface Apis {

    /**
     * The LoginReq is serialized into the JSON request body by the configured converter. In
     * Retrofit, a non-2xx HTTP status still reaches onResponse; only network or conversion
     * failures reach onFailure.
     */
    @POST("v3/UserApi/Signin")
    Call<ApiResp<LoginResp>> getLogin(@Body LoginReq loginReq);

    @POST("v3/UserApi/Signup")
    Call<ApiResp<SignUpResp>> getSignUp(@Body SignUpReq signUpReq);

    /**
     * Phone sign-in uses the v3 UserApi path like the email sign-in and sign-up calls above, while
     * most account calls below use v2.
     */
    @POST("v3/UserApi/SigninWithPhoneNumber")
    Call<ApiResp<LoginPhonePasswordResp>> loginWithPhonePassword(@Body LoginPhonePasswordReq loginReq);

    /**
     * This path sits directly under v2 rather than under UserApi.
     */
    @POST("v2/AuthorizeViaSms")
    Call<ApiResp<SmsVerificationResp>> authorizeWithSms(@Body SmsVerificationReq smsVerificationReq);

    @POST("v3/UserApi/SocialSignup")
    Call<ApiResp<SignUpResp>> socialSignUp(@Body SocialSignUpReq loginReq);

    /**
     * The many calls taking GeneralReq share one body type, so whatever fields each endpoint reads
     * must be set on that shared object by the caller.
     */
    @POST("v2/UserApi/SaveDownload")
    Call<ApiResp<Boolean>> saveDownload(@Body GeneralReq generalReq);

    @POST("v2/UserApi/SaveFeedback")
    Call<ApiResp<Boolean>> saveFeedback(@Body SaveFeedbackReq saveFeedbackReq);

    @POST("v2/UserApi/SetNotification")
    Call<ApiResp<Boolean>> setNotification(@Body GeneralReq generalReq);

    @POST("v2/UserApi/SetUserPassword")
    Call<ApiResp<Boolean>> setPassword(@Body SetUserPasswordReq generalReq);

    @POST("v2/UserApi/PostComment")
    Call<ApiResp<Boolean>> postComment(@Body PostCommentReq postCommentReq);

    @POST("v2/UserApi/PasswordRecovery")
    Call<ApiResp<Boolean>> passwordRecovery(@Body GeneralReq generalReq);

    @POST("v2/UserApi/ChangeLanguage")
    Call<ApiResp<Boolean>> changeLanguage(@Body GeneralReq generalReq);

    @POST("v2/UserApi/ChangeTheme")
    Call<ApiResp<Boolean>> changeTheme(@Body GeneralReq generalReq);

    @POST("v2/UserApi/SignOut")
    Call<ApiResp<Boolean>> logOut();

    @POST("v2/UserApi/DeleteAccount")
    Call<ApiResp<Boolean>> deleteAccount(@Body GeneralReq generalReq);


    @POST("v2/UserApi/DeleteDownload")
    Call<ApiResp<Boolean>> deleteDownload(@Body GeneralReq generalReq);

    @POST("v2/UserApi/ChangeUserPassword")
    Call<ApiResp<Boolean>> changePassword(@Body ChangeUserPasswordReq generalReq);

    @GET("v2/productdetails")
    Call<ApiResp<ProdcutList2>> getProductDetail(@QueryMap Map<String, String> params);

    @GET("v2/UserApi/CommentsList")
    Call<ApiResp<List<CommentsList>>> getComments(@QueryMap Map<String, String> params);

    @GET("v3/productslist")
    Call<ApiResp<ProdcutList2>> getProductList(@QueryMap Map<String, String> params);

    /**
     * The argument is sent as the query parameter named token, so getGiftInfo("abc") requests
     * v2/GetGift?token=abc.
     */
    @GET("v2/GetGift")
    Call<ApiResp<GiftResp>> getGiftInfo(@Query("token") String productId);

    /**
     * The String body goes through the configured converter, so its wire form depends on that
     * converter. ApiResp has no type argument here, so only the wrapper itself is typed.
     */
    @POST("v2/MarkGiftAsSeen")
    Call<ApiResp> maskGiftAsSeen(@Body String body);

    @POST("v2/RedeemGift")
    Call<ApiResp> redeemGift(@Body RedeemGiftReq redeemGiftReq);

    @GET("v2/relatedproducts")
    Call<ApiResp<ProdcutList2>> getRelatedProducts(@QueryMap Map<String, String> params);

    @GET("v2/customersbyid")
    Call<ApiResp<ProfileDetailResp>> getProfileDetail(@Query("id") int custId);

    @GET("v2/UserApi/GetLinks")
    Call<ApiResp<List<GetLinksResp>>> getLinks();

    @GET("v2/UserApi/GetLanguages")
    Call<ApiResp<List<GetLanguageResp>>> getLanguage();

    @GET
    Call<ApiResp<ProdcutList2>> getLatestJsonList(@Url String customUrl);

    @GET
    Call<ApiResp<ProdcutList2>> getEventJsonList(@Url String customUrl);

    @GET
    Call<ApiResp<GetInitialDataRes>> getInitialData(@Url String customUrl);

    @GET("v2/eventproductslist")
    Call<ApiResp<ProdcutList2>> getEventProductList(@QueryMap Map<String, String> params);

    @GET("v2/productsearch")
    Call<ApiResp<ProdcutList2>> getProductSearch(@QueryMap Map<String, String> params);

    @POST("v2/FavouriteApi/FavouriteList")
    Call<ApiResp<ProdcutList2>> getFavouritesList(@Body GeneralReq generalReq);

    @GET("v2/getDownloadUrl")
    Call<ApiResp<DownloadUrlResp>> getDownloadUrl(@QueryMap Map<String, String> params);

    @GET("v2/UserApi/UserDownloadHistory")
    Call<ApiResp<ProdcutList2>> getDownloadHistory(@QueryMap Map<String, String> params);

    @GET("v2/getDownloadableProduct")
    Call<ApiResp<DownloadableProductResp>> getDownloadableProduct(@QueryMap Map<String, String> params);

    @POST("v2/UpdateFirstLastName")
    Call<ApiResp<CustomerUpdateResp>> updateUserProfile(@Body CustomerUpdateReq generalReq);

    @POST("v2/CheckIfUserHasFreeSubscription")
    Call<ApiResp<FreeSubscriptionInfoResp>> checkIfPhoneEligibleToFreeSubscription(@Body PhoneNumberReq req);

    @POST("v2/CheckIfUserHasFreeSubscriptionByEmail")
    Call<ApiResp<FreeSubscriptionInfoResp>> checkIfEmailEligibleToFreeSubscription(@Body EmailReq req);

    @POST("v2/ActivatePremiumSubscription")
    Call<ApiResp<FreeSubscriptionActivationInfoResp>> activateFreeSubscriptionByPhone(@Body PhoneNumberReq req);

    @POST("v2/ActivatePremiumSubscriptionByEmail")
    Call<ApiResp<FreeSubscriptionActivationInfoResp>> activateFreeSubscriptionByEmail(@Body EmailReq req);

    /**
     * Like redeemGift, this returns ApiResp without a payload type.
     */
    @POST("v2/BuyGoogleSubscription")
    Call<ApiResp> verifySubscriptionPurchase(@Body VerifySubscriptionPurchaseReq req);

    /**
     * The payload here is a plain String rather than a model object, as with verifyGiftPurchase
     * below.
     */
    @POST("v2/CanGiftSubscriptionToUser")
    Call<ApiResp<String>> canSendGift(@Body CanSendGiftReq req);

    @POST("v2/BuyGoogleGift")
    Call<ApiResp<String>> verifyGiftPurchase(@Body VerifyGiftPurchaseReq req);

    /**
     * Both getSubscription overloads call the same endpoint. This one sends whatever query
     * parameters the map holds, while the next sends only customerId. Retrofit allows the overload
     * because it parses each method separately.
     */
    @GET("v3/UserApi/GetSubscription")
    Call<ApiResp<List<GetSubscriptionListResp.ResultBean>>> getSubscription(@QueryMap Map<String, String> params);

    /**
     * A call such as getSubscription("12") requests v3/UserApi/GetSubscription?customerId=12.
     */
    @GET("v3/UserApi/GetSubscription")
    Call<ApiResp<List<GetSubscriptionListResp.ResultBean>>> getSubscription(@Query("customerId") String customerId);

    @GET("v3/getsubscriptiondetail")
    Call<ApiResp<List<GetSubscriptionDetailRes.ResultBean>>> getSubscriptionDetail(@QueryMap Map<String, String> params);


    /*
    * v2 apis
    * */

    @GET("v2/purchasedproductlist")
    Call<ApiResp<ProdcutList2>> getPurchaseContent(@QueryMap Map<String, String> params);


    /**
     * Removal from favourites is a POST with a GeneralReq body, matching the favourites list call
     * rather than a DELETE verb.
     */
    @POST("v2/FavouriteApi/DeleteFavourite")
    Call<ApiResp<Boolean>> deleteFavouritesList(@Body GeneralReq generalReq);

    /**
     * The TokenReq is posted as JSON, and the resulting temporary token comes back as
     * GenerateTempTokenRes inside ApiResp.
     */
    @POST("v2/TokenApi/GenerateTempToken")
    Call<ApiResp<GenerateTempTokenRes>> generateTempToken(@Body TokenReq generalReq);


    @POST("v2/SendSmsForAuthorization")
    Call<ApiResp<SmsAuthorizationResp>> sendSmsVerification(@Header ("smstoken") String smsToken, @Body SmsAuthorizationReq generalReq);

    /**
     * This call reuses SmsAuthorizationReq as its body, so the same request object built for
     * sendSmsVerification can be posted here.
     */
    @POST("v2/CheckIfUserHasSetPassword")
    Call<ApiResp<MobilePasswordInfoResp>> checkIfUserHasSetPassword(@Body SmsAuthorizationReq generalReq);

    /**
     * Unlike most calls, the reply is converted straight into ResendEmailActivationRes with no
     * ApiResp wrapper, as with checkVersionAndroid below.
     */
    @POST("v2/UserApi/SendReActivationEmail")
    Call<ResendEmailActivationRes> sendReactivationEmail(@Body GeneralReq generalReq);


    /*
    *
    *  Version Check Apis
    * */
    @GET("android/CheckVersionAndroid")
    Call<CheckAndroidVersionResponse> checkVersionAndroid();

    /**
     * Each int becomes a query parameter, so (1, 30, 42) requests
     * v2/GetAppVersionUpdate?deviceType=1&osVersion=30&appVersion=42. Because the parameters are
     * primitives, all three are always sent.
     */
    @GET("v2/GetAppVersionUpdate")
    Call<ApiResp<UpdatePriorityResp>> getAppVersionUpdate(@Query("deviceType") int deviceType,@Query("osVersion") int osVersion,@Query("appVersion") int appVersion);


    /*
     * play list Apis
     *
     * */
    @POST("v2/playlists/ChangeDisplayOrder")
    Call<ApiResp<Boolean>> changeDisplayOrder(@Body ChangeDisplayOrderReq changeDisplayOrderReq);

    /**
     * Playlist reads are POSTs with a GeneralReq body rather than GETs with query parameters.
     */
    @POST("v2/playlists/UserPlayList")
    Call<ApiResp<List<UserPlayListResp>>> playList(@Body GeneralReq generalReq);

    /**
     * This returns the same ProdcutList2 payload as the product list calls, so the same parsing
     * can handle it.
     */
    @POST("v2/playlists/PlaylistProducts")
    Call<ApiResp<ProdcutList2>> playListProduct(@Body GeneralReq generalReq);

    /**
     * The AddToPlaylistReq is posted as JSON; the reply carries only a Boolean payload.
     */
    @POST("v2/playlists/AddToPlaylist")
    Call<ApiResp<Boolean>> addToPayList(@Body AddToPlaylistReq addToPlaylistReq);

    /**
     * This is the only playlist call whose payload is a dedicated model, ManagePlayListResp,
     * rather than a list or a Boolean.
     */
    @POST("v2/playlists/ManagePlayList")
    Call<ApiResp<ManagePlayListResp>> manageList(@Body ManagePlayListReq managePlayListReq);

    /**
     * Deleting a whole playlist takes its own DeletePlayList body, while deleting a single product
     * from a playlist uses the shared GeneralReq.
     */
    @POST("v2/playlists/DeletePlaylist")
    Call<ApiResp<Boolean>> deletePlayList(@Body DeletePlayList deletePlayList);

    @POST("v2/playlists/DeletePlaylistProduct")
    Call<ApiResp<Boolean>> deletePlayListProduct(@Body GeneralReq generalReq);


    /**
     * The AddToFavouriteReq is posted under FavouriteApi, alongside the favourites list and delete
     * calls.
     */
    @POST("v2/FavouriteApi/AddToFavourite")
    Call<ApiResp<Boolean>> addToFavourites(@Body AddToFavouriteReq addToFavouriteReq);


    /*
    * Wish list apis
    */

    @GET("wishlist_shopping_cart_items")
    Call<ApiResp<GetWishListResp>> getWishList(@QueryMap Map<String, String> params);

    /**
     * The wish-list paths have no version prefix, so they resolve directly under the base URL.
     */
    @POST("AddToWishlist")
    Call<ApiResp<Boolean>> addToWishList(@Body AddToWishListReq addToWishListReq);

    /**
     * This uses the same path as getWishList, but with POST and a DeleteWishListReq body, so only
     * the HTTP method and the body separate it from the list request.
     */
    @POST("wishlist_shopping_cart_items")
    Call<ApiResp<Boolean>> deleteWishList(@Body DeleteWishListReq deleteWishListReq);

    @GET("v2/searchSuggestions")
    Call<ApiResp<AutocompleteResp>> getSearchSuggestions(@QueryMap Map<String, String> params);


}
