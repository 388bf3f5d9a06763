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

import pc.a_2;

import rc.f_2;
import rc.i_2;
import rc.o_2;
import rc.t_2;
import rc.u_2;
import rc.y_2;

/**
 * Endpoint declarations. Paths are relative, and the version prefix differs per call, so keep each
 * path exactly as written. Sign-in and sign-up calls use v3 while most others use v2.
 */
public interface Apis {

    @o_2("v3/UserApi/Signin")
    a_2<ApiResp<LoginResp>> getLogin(@rc.a_2 LoginReq loginReq);

    @o_2("v3/UserApi/Signup")
    a_2<ApiResp<SignUpResp>> getSignUp(@rc.a_2 SignUpReq signUpReq);

    @o_2("v3/UserApi/SigninWithPhoneNumber")
    a_2<ApiResp<LoginPhonePasswordResp>> loginWithPhonePassword(@rc.a_2 LoginPhonePasswordReq loginReq);

    @o_2("v2/AuthorizeViaSms")
    a_2<ApiResp<SmsVerificationResp>> authorizeWithSms(@rc.a_2 SmsVerificationReq smsVerificationReq);

    @o_2("v3/UserApi/SocialSignup")
    a_2<ApiResp<SignUpResp>> socialSignUp(@rc.a_2 SocialSignUpReq loginReq);

    @o_2("v2/UserApi/SaveDownload")
    a_2<ApiResp<Boolean>> saveDownload(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/UserApi/SaveFeedback")
    a_2<ApiResp<Boolean>> saveFeedback(@rc.a_2 SaveFeedbackReq saveFeedbackReq);

    @o_2("v2/UserApi/SetNotification")
    a_2<ApiResp<Boolean>> setNotification(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/UserApi/SetUserPassword")
    a_2<ApiResp<Boolean>> setPassword(@rc.a_2 SetUserPasswordReq generalReq);

    @o_2("v2/UserApi/PostComment")
    a_2<ApiResp<Boolean>> postComment(@rc.a_2 PostCommentReq postCommentReq);

    @o_2("v2/UserApi/PasswordRecovery")
    a_2<ApiResp<Boolean>> passwordRecovery(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/UserApi/ChangeLanguage")
    a_2<ApiResp<Boolean>> changeLanguage(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/UserApi/ChangeTheme")
    a_2<ApiResp<Boolean>> changeTheme(@rc.a_2 GeneralReq generalReq);

    /**
     * Takes no body or parameters, so nothing identifies the user in the call itself.
     */
    @o_2("v2/UserApi/SignOut")
    a_2<ApiResp<Boolean>> logOut();

    @o_2("v2/UserApi/DeleteAccount")
    a_2<ApiResp<Boolean>> deleteAccount(@rc.a_2 GeneralReq generalReq);


    @o_2("v2/UserApi/DeleteDownload")
    a_2<ApiResp<Boolean>> deleteDownload(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/UserApi/ChangeUserPassword")
    a_2<ApiResp<Boolean>> changePassword(@rc.a_2 ChangeUserPasswordReq generalReq);

    /**
     * The interface fixes no query keys here. Whatever entries the caller puts in params decide
     * what the endpoint receives.
     */
    @f_2("v2/productdetails")
    a_2<ApiResp<ProdcutList2>> getProductDetail(@u_2 Map<String, String> params);

    @f_2("v2/UserApi/CommentsList")
    a_2<ApiResp<List<CommentsList>>> getComments(@u_2 Map<String, String> params);

    @f_2("v3/productslist")
    a_2<ApiResp<ProdcutList2>> getProductList(@u_2 Map<String, String> params);

    /**
     * The value is sent under the key "token". The Java parameter name has no effect on the
     * request.
     */
    @f_2("v2/GetGift")
    a_2<ApiResp<GiftResp>> getGiftInfo(@t_2("token") String productId);

    /**
     * The body is a plain String rather than a request object. The raw ApiResp leaves the payload
     * untyped, as with redeemGift and verifySubscriptionPurchase.
     */
    @o_2("v2/MarkGiftAsSeen")
    a_2<ApiResp> maskGiftAsSeen(@rc.a_2 String body);

    @o_2("v2/RedeemGift")
    a_2<ApiResp> redeemGift(@rc.a_2 RedeemGiftReq redeemGiftReq);

    @f_2("v2/relatedproducts")
    a_2<ApiResp<ProdcutList2>> getRelatedProducts(@u_2 Map<String, String> params);

    /**
     * The int is sent under the key "id", not "custId".
     */
    @f_2("v2/customersbyid")
    a_2<ApiResp<ProfileDetailResp>> getProfileDetail(@t_2("id") int custId);

    @f_2("v2/UserApi/GetLinks")
    a_2<ApiResp<List<GetLinksResp>>> getLinks();

    @f_2("v2/UserApi/GetLanguages")
    a_2<ApiResp<List<GetLanguageResp>>> getLanguage();

    /**
     * This and the next two calls carry no path in the annotation. The target comes only from the
     * customUrl argument, so callers must pass the complete address.
     */
    @f_2
    a_2<ApiResp<ProdcutList2>> getLatestJsonList(@y_2 String customUrl);

    @f_2
    a_2<ApiResp<ProdcutList2>> getEventJsonList(@y_2 String customUrl);

    @f_2
    a_2<ApiResp<GetInitialDataRes>> getInitialData(@y_2 String customUrl);

    @f_2("v2/eventproductslist")
    a_2<ApiResp<ProdcutList2>> getEventProductList(@u_2 Map<String, String> params);

    @f_2("v2/productsearch")
    a_2<ApiResp<ProdcutList2>> getProductSearch(@u_2 Map<String, String> params);

    /**
     * Unlike most list calls, which take a params map, this one sends a GeneralReq body.
     */
    @o_2("v2/FavouriteApi/FavouriteList")
    a_2<ApiResp<ProdcutList2>> getFavouritesList(@rc.a_2 GeneralReq generalReq);

    @f_2("v2/getDownloadUrl")
    a_2<ApiResp<DownloadUrlResp>> getDownloadUrl(@u_2 Map<String, String> params);

    @f_2("v2/UserApi/UserDownloadHistory")
    a_2<ApiResp<ProdcutList2>> getDownloadHistory(@u_2 Map<String, String> params);

    @f_2("v2/getDownloadableProduct")
    a_2<ApiResp<DownloadableProductResp>> getDownloadableProduct(@u_2 Map<String, String> params);

    @o_2("v2/UpdateFirstLastName")
    a_2<ApiResp<CustomerUpdateResp>> updateUserProfile(@rc.a_2 CustomerUpdateReq generalReq);

    @o_2("v2/CheckIfUserHasFreeSubscription")
    a_2<ApiResp<FreeSubscriptionInfoResp>> checkIfPhoneEligibleToFreeSubscription(@rc.a_2 PhoneNumberReq req);

    @o_2("v2/CheckIfUserHasFreeSubscriptionByEmail")
    a_2<ApiResp<FreeSubscriptionInfoResp>> checkIfEmailEligibleToFreeSubscription(@rc.a_2 EmailReq req);

    @o_2("v2/ActivatePremiumSubscription")
    a_2<ApiResp<FreeSubscriptionActivationInfoResp>> activateFreeSubscriptionByPhone(@rc.a_2 PhoneNumberReq req);

    @o_2("v2/ActivatePremiumSubscriptionByEmail")
    a_2<ApiResp<FreeSubscriptionActivationInfoResp>> activateFreeSubscriptionByEmail(@rc.a_2 EmailReq req);

    @o_2("v2/BuyGoogleSubscription")
    a_2<ApiResp> verifySubscriptionPurchase(@rc.a_2 VerifySubscriptionPurchaseReq req);

    /**
     * The payload is a String, as with verifyGiftPurchase, not a Boolean.
     */
    @o_2("v2/CanGiftSubscriptionToUser")
    a_2<ApiResp<String>> canSendGift(@rc.a_2 CanSendGiftReq req);

    @o_2("v2/BuyGoogleGift")
    a_2<ApiResp<String>> verifyGiftPurchase(@rc.a_2 VerifyGiftPurchaseReq req);

    /**
     * getSubscriptionDetail below uses a separate v3 path and returns a list of a different bean
     * type.
     */
    @f_2("v3/UserApi/GetSubscription")
    a_2<ApiResp<List<GetSubscriptionListResp.ResultBean>>> getSubscription(@u_2 Map<String, String> params);

    /**
     * Same path as the Map overload above. Here only "customerId" is sent. A literal null argument
     * makes the call ambiguous between the two overloads, so cast it.
     */
    @f_2("v3/UserApi/GetSubscription")
    a_2<ApiResp<List<GetSubscriptionListResp.ResultBean>>> getSubscription(@t_2("customerId") String customerId);

    @f_2("v3/getsubscriptiondetail")
    a_2<ApiResp<List<GetSubscriptionDetailRes.ResultBean>>> getSubscriptionDetail(@u_2 Map<String, String> params);


    /*
    * v2 apis
    * */

    @f_2("v2/purchasedproductlist")
    a_2<ApiResp<ProdcutList2>> getPurchaseContent(@u_2 Map<String, String> params);


    @o_2("v2/FavouriteApi/DeleteFavourite")
    a_2<ApiResp<Boolean>> deleteFavouritesList(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/TokenApi/GenerateTempToken")
    a_2<ApiResp<GenerateTempTokenRes>> generateTempToken(@rc.a_2 TokenReq generalReq);


    /**
     * The token goes under the "smstoken" key, separate from the body. checkIfUserHasSetPassword
     * below takes the same request type without it.
     */
    @o_2("v2/SendSmsForAuthorization")
    a_2<ApiResp<SmsAuthorizationResp>> sendSmsVerification(@i_2 ("smstoken") String smsToken, @rc.a_2 SmsAuthorizationReq generalReq);

    @o_2("v2/CheckIfUserHasSetPassword")
    a_2<ApiResp<MobilePasswordInfoResp>> checkIfUserHasSetPassword(@rc.a_2 SmsAuthorizationReq generalReq);

    /**
     * The response is not wrapped in ApiResp, unlike almost every other call here, so it is read
     * as ResendEmailActivationRes directly.
     */
    @o_2("v2/UserApi/SendReActivationEmail")
    a_2<ResendEmailActivationRes> sendReactivationEmail(@rc.a_2 GeneralReq generalReq);


    /*
    *
    *  Version Check Apis
    * */
    @f_2("android/CheckVersionAndroid")
    a_2<CheckAndroidVersionResponse> checkVersionAndroid();

    /**
     * All three values are ints sent under the case-sensitive keys shown.
     */
    @f_2("v2/GetAppVersionUpdate")
    a_2<ApiResp<UpdatePriorityResp>> getAppVersionUpdate(@t_2("deviceType") int deviceType,@t_2("osVersion") int osVersion,@t_2("appVersion") int appVersion);


    /*
     * play list Apis
     *
     * */
    @o_2("v2/playlists/ChangeDisplayOrder")
    a_2<ApiResp<Boolean>> changeDisplayOrder(@rc.a_2 ChangeDisplayOrderReq changeDisplayOrderReq);

    /**
     * The playlist calls take request bodies. Product listings come back as ProdcutList2, the same
     * type the product and search calls use.
     */
    @o_2("v2/playlists/UserPlayList")
    a_2<ApiResp<List<UserPlayListResp>>> playList(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/playlists/PlaylistProducts")
    a_2<ApiResp<ProdcutList2>> playListProduct(@rc.a_2 GeneralReq generalReq);

    @o_2("v2/playlists/AddToPlaylist")
    a_2<ApiResp<Boolean>> addToPayList(@rc.a_2 AddToPlaylistReq addToPlaylistReq);

    @o_2("v2/playlists/ManagePlayList")
    a_2<ApiResp<ManagePlayListResp>> manageList(@rc.a_2 ManagePlayListReq managePlayListReq);

    @o_2("v2/playlists/DeletePlaylist")
    a_2<ApiResp<Boolean>> deletePlayList(@rc.a_2 DeletePlayList deletePlayList);

    @o_2("v2/playlists/DeletePlaylistProduct")
    a_2<ApiResp<Boolean>> deletePlayListProduct(@rc.a_2 GeneralReq generalReq);


    @o_2("v2/FavouriteApi/AddToFavourite")
    a_2<ApiResp<Boolean>> addToFavourites(@rc.a_2 AddToFavouriteReq addToFavouriteReq);


    /*
    * Wish list apis
    */

    @f_2("wishlist_shopping_cart_items")
    a_2<ApiResp<GetWishListResp>> getWishList(@u_2 Map<String, String> params);

    @o_2("AddToWishlist")
    a_2<ApiResp<Boolean>> addToWishList(@rc.a_2 AddToWishListReq addToWishListReq);

    /**
     * Shares its path with getWishList, so renaming either path affects both.
     */
    @o_2("wishlist_shopping_cart_items")
    a_2<ApiResp<Boolean>> deleteWishList(@rc.a_2 DeleteWishListReq deleteWishListReq);

    @f_2("v2/searchSuggestions")
    a_2<ApiResp<AutocompleteResp>> getSearchSuggestions(@u_2 Map<String, String> params);


}
