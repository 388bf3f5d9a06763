/*
 * Stands in for the app's REST server under /api/ (every endpoint of the app's Apis that some
 * code calls, and AddToWishlist for the tests). State lives in memory for the run: accounts,
 * tokens, SMS codes, favourites, playlists, comments, feedback, downloads, subscriptions, gifts;
 * the catalogue is seeded from data/catalogue.json, and there are no accounts until sign-up.
 * Replies are ApiResp {Message, Status, IsSuccess, Result} with the app's field names, HTTP 200;
 * a refused call has IsSuccess false and Status "400", "401" (no or unknown token), "404" or
 * "url_not_found". Mail and text messages are printed to System.out instead of being sent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.H;
import stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.IntConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class Api {

    static final class User {
        int id, status = 3, languageId = 1, themeId = 1, plan = 1, period = 1, socialType;
        Integer paymentMode;
        String first = "", last = "", email = "", password = "", countryCode = "", phone = "", socialId = "", deviceToken = "", created;
        boolean notify = true;
        LocalDateTime renewal;
        final List<Integer> favourites = new ArrayList<>(), downloads = new ArrayList<>();
        final List<JsonObject> wishlist = new ArrayList<>();
    }

    static final class Playlist {
        int id, userId, formatType;
        String name;
        final List<Integer> items = new ArrayList<>();
    }

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"), DAY = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    static final Comparator<JsonObject> BY_DATE = Comparator.comparing((JsonObject x) -> s(x, "eventDate")).reversed();
    static final String[] TEXTS = {"mainTitle", "optionalTitle", "onelinequote", "writeUp", "transcript", "contributor", "eventDate", "durations", "ExternalUrl", "message", "messagejson"};

    final Map<String, H> routes = new HashMap<>();
    private final String base, smsToken;
    private final JsonObject cat;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>(), plans = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>(), activations = new HashMap<>(), purchases = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>(), feedback = new ArrayList<>(), gifts = new ArrayList<>();
    private final Set<String> freeUsed = new HashSet<>();
    private final Set<Integer> themes = new HashSet<>();
    private final Random random = new Random();
    private int nextId = 1000;
    /** Told the id of a deleted account (Peak drops its workbook). */
    IntConsumer onDelete = id -> { };

    Api(String base, JsonObject cat, JsonObject tree) {
        this.base = base;
        this.cat = cat;
        smsToken = s(tree.getAsJsonObject("remoteconfig"), "sms_token");
        for (Map.Entry<String, JsonElement> e : tree.entrySet()) {
            JsonElement lang = e.getValue();
            if (lang.isJsonObject() && lang.getAsJsonObject().has("getintialdata"))
                for (JsonElement t : lang.getAsJsonObject().getAsJsonObject("getintialdata").getAsJsonObject("Result").getAsJsonArray("Themes")) themes.add(i(t.getAsJsonObject(), "ThemeId"));
        }
        for (JsonElement e : cat.getAsJsonArray("products")) products.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("plans")) plans.put(i(e.getAsJsonObject(), "Id"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            comments.add(comment(i(c, "productId"), 0, s(c, "customerName"), s(c, "comment"), i(c, "commentSource"), s(c, "dateOfComment")));
        }
        on("POST v2/TokenApi/GenerateTempToken", this::tempToken);
        on("POST v3/UserApi/Signup", this::signUp);
        on("GET v2/UserApi/ActivateAccount", this::activate);
        on("POST v2/UserApi/SendReActivationEmail", this::resendActivation);
        on("POST v3/UserApi/Signin", this::signIn);
        on("POST v3/UserApi/SocialSignup", this::socialSignUp);
        on("POST v2/CheckIfUserHasSetPassword", this::hasPassword);
        on("POST v2/SendSmsForAuthorization", this::sendSms);
        on("POST v2/AuthorizeViaSms", this::authorizeSms);
        on("POST v3/UserApi/SigninWithPhoneNumber", this::phoneSignIn);
        on("POST v2/UserApi/PasswordRecovery", this::recoverPassword);
        on("POST v2/UserApi/SetUserPassword", this::setPassword);
        on("POST v2/UserApi/ChangeUserPassword", this::changePassword);
        on("POST v2/UserApi/SignOut", this::signOut);
        on("POST v2/UserApi/DeleteAccount", this::deleteAccount);
        on("GET v2/customersbyid", this::profile);
        on("POST v2/UpdateFirstLastName", this::updateProfile);
        on("GET v2/UserApi/GetLanguages", r -> ok("", cat.get("languages")));
        on("POST v2/UserApi/ChangeLanguage", this::changeLanguage);
        on("POST v2/UserApi/ChangeTheme", this::changeTheme);
        on("POST v2/UserApi/SetNotification", this::setNotification);
        on("GET v2/UserApi/GetLinks", this::links);
        on("POST v2/UserApi/SaveFeedback", this::saveFeedback);
        on("GET v2/GetAppVersionUpdate", this::appUpdate);
        on("GET v3/productslist", this::productList);
        on("GET v2/productdetails", r -> ok("", obj("products", List.of(view(product(i(r.p, "id")), userOrNull(r))))));
        on("GET v2/eventproductslist", this::segments);
        on("GET v2/relatedproducts", this::related);
        on("GET v2/productsearch", this::search);
        on("GET v2/searchSuggestions", this::suggestions);
        on("GET v2/UserApi/CommentsList", r -> ok("", slice(comments.stream().sorted(Comparator.comparing((JsonObject c) -> s(c, "dateOfComment")).reversed()), r.p)));
        on("POST v2/UserApi/PostComment", this::postComment);
        on("POST v2/FavouriteApi/FavouriteList", this::favourites);
        on("POST v2/FavouriteApi/AddToFavourite", this::addFavourite);
        on("POST v2/FavouriteApi/DeleteFavourite", this::deleteFavourite);
        on("POST v2/playlists/UserPlayList", this::playlists);
        on("POST v2/playlists/ManagePlayList", this::managePlaylist);
        on("POST v2/playlists/DeletePlaylist", this::deletePlaylist);
        on("POST v2/playlists/PlaylistProducts", this::playlistProducts);
        on("POST v2/playlists/AddToPlaylist", this::addToPlaylist);
        on("POST v2/playlists/DeletePlaylistProduct", this::deletePlaylistProduct);
        on("POST v2/playlists/ChangeDisplayOrder", this::changeDisplayOrder);
        on("GET wishlist_shopping_cart_items", r -> ok("", obj("shopping_carts", slice(user(r).wishlist.stream(), r.p))));
        on("POST wishlist_shopping_cart_items", this::deleteWish);
        on("POST AddToWishlist", this::addWish);
        on("GET v2/purchasedproductlist", this::purchased);
        on("GET v2/getDownloadableProduct", this::downloadable);
        on("GET v2/getDownloadUrl", this::downloadUrl);
        on("GET v3/UserApi/GetSubscription", r -> ok("", plans.keySet().stream().map(id -> plan(id, userOrNull(r))).collect(Collectors.toList())));
        on("GET v3/getsubscriptiondetail", this::subscriptionDetail);
        on("POST v2/BuyGoogleSubscription", this::buySubscription);
        on("POST v2/CheckIfUserHasFreeSubscription", r -> ok("", obj("HasFreeSubscription", freeEligible(phoneKey(s(r.p, "countryCode"), s(r.p, "phoneNumber"))))));
        on("POST v2/ActivatePremiumSubscription", this::activateFree);
        on("POST v2/CanGiftSubscriptionToUser", this::canGift);
        on("POST v2/BuyGoogleGift", this::buyGift);
        on("GET v2/GetGift", this::giftInfo);
        on("POST v2/RedeemGift", this::redeemGift);
        on("POST v2/MarkGiftAsSeen", this::markGiftSeen);
    }

    private void on(String route, H h) { routes.put(route, h); }

    // ---- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            o.add((String) kv[k], kv[k + 1] == null ? JsonNull.INSTANCE : kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : StubServer.gson.toJsonTree(kv[k + 1]));
        return o;
    }

    static JsonObject resp(boolean ok, String status, String msg, Object result) {
        return obj("Message", msg, "Status", status, "IsSuccess", ok, "Result", result);
    }

    static JsonObject ok(String msg, Object result) { return resp(true, "success", msg, result); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try { return (int) Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) { return Boolean.parseBoolean(s(o, k)); }

    static LocalDateTime now() { return LocalDateTime.now(ZoneOffset.UTC).withNano(0); }

    static String phoneKey(String countryCode, String number) {
        String digits = number.isEmpty() ? "" : (countryCode + number).replaceAll("\\D", "");
        return digits.isEmpty() ? "" : "+" + digits;
    }

    // ---- accounts

    User userOrNull(Req r) {
        Integer id = tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    User user(Req r) {
        User u = userOrNull(r);
        if (u == null) throw new Fail("401", "Please sign in to continue.");
        return u;
    }

    private String token(User u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.id);
        return t;
    }

    private User create(String first, String last) {
        User u = new User();
        u.id = ++nextId;
        u.first = first.trim();
        u.last = last.trim();
        u.created = ISO.format(now());
        users.put(u.id, u);
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User byPhone(String key) {
        for (User u : users.values()) if (!key.isEmpty() && key.equals(phoneKey(u.countryCode, u.phone))) return u;
        return null;
    }

    static String name(User u) { return (u.first + " " + u.last).trim(); }

    private JsonObject language(int id) {
        for (JsonElement e : cat.getAsJsonArray("languages"))
            if (i(e.getAsJsonObject(), "LanguageId") == id) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("Id", id);
                return l;
            }
        return null;
    }

    /** A plan as the subscription models read it; selected (with price, renewal) when it is the user's. */
    private JsonObject plan(int id, User u) {
        JsonObject pl = plans.get(id);
        boolean mine = u == null ? id == 1 : u.plan == id, dated = mine && u != null && u.renewal != null;
        int period = mine && u != null && id > 1 ? u.period : 0;
        JsonArray msgs = new JsonArray();
        for (JsonElement m : pl.getAsJsonArray("Messages"))
            msgs.add(obj("Id", msgs.size() + 1, "SubscriptionMasterId", id, "SubscriptionMessageId", msgs.size() + 1, "Message", m, "SubMessages", new JsonArray()));
        return obj("Id", id, "Name", s(pl, "Name"), "Detail", s(pl, "Detail"), "IsSelected", mine,
                "Price", pl.getAsJsonArray("PriceList").get(Math.max(period, 1) - 1).getAsJsonArray().get(0),
                "PriceList", prices(pl.getAsJsonArray("PriceList"), "$", period), "PriceListIN", prices(pl.getAsJsonArray("PriceListIN"), "₹", period),
                "MessageList", msgs, "RenewalDate", dated ? DAY.format(u.renewal) : "",
                "RenewalMessage", dated ? (Integer.valueOf(2).equals(u.paymentMode) ? "Renews on" : "Valid until") : "",
                "autorenewable", dated && Integer.valueOf(2).equals(u.paymentMode), "PaymentMode", mine && u != null ? u.paymentMode : null);
    }

    private static JsonArray prices(JsonArray list, String currency, int selected) {
        JsonArray a = new JsonArray();
        for (int k = 0; k < list.size(); k++)
            a.add(obj("Id", k + 1, "Price", list.get(k).getAsJsonArray().get(0), "PriceLabel", list.get(k).getAsJsonArray().get(1), "CurrencySymbol", currency, "IsSelected", selected == k + 1));
        return a;
    }

    /** LoginResp / SignUpResp / CustomerLoginResponse. */
    private JsonObject login(User u, String token, int status) {
        return obj("AccountStatus", status, "Status", status, "UserId", u.id, "Name", name(u), "Email", u.email, "TokenValue", token,
                "DeviceToken", u.deviceToken, "FcmIosToken", u.deviceToken, "DeviceType", 1, "LanguageId", u.languageId, "Language", language(u.languageId),
                "NotificationOn", u.notify, "ThemeId", u.themeId, "SubscriptionTypeId", u.plan, "Subscription", plan(u.plan, u),
                "Gifts", giftsFor(u), "IsFirstLoggedIn", false);
    }

    private Object tempToken(Req r) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, 0);
        return ok("", obj("TokenValue", t, "SecretKey", UUID.randomUUID().toString()));
    }

    private Object signUp(Req r) {
        String email = s(r.p, "email").trim(), pass = s(r.p, "password").isEmpty() ? s(r.p, "userpassword") : s(r.p, "password");
        if (email.isEmpty() || pass.isEmpty()) throw new Fail("400", "Please enter your email address and a password.");
        if (byEmail(email) != null) throw new Fail("400", "An account with this email address already exists.");
        User u = create(s(r.p, "first_name").isEmpty() ? s(r.p, "username") : s(r.p, "first_name"), s(r.p, "last_name"));
        u.email = email;
        u.password = pass;
        u.status = 1;
        u.deviceToken = s(r.p, "devicetoken");
        JsonObject gift = gift(s(r.p, "GiftToken"));
        if (gift != null && i(gift, "RecipientId") == 0) gift.addProperty("RecipientId", u.id);
        mailActivation(u);
        return ok("Your account has been created. Please check your email to activate it.", login(u, "", 1));
    }

    /** An activated account of the data file: email, password, first name, plan (1-3), wish list (product ids). */
    /** Adds to the wish list. The app has no screen that does (it reads and deletes only); the tests add as another client would. */
    private Object addWish(Req r) {
        User u = user(r);
        int product = r.p.getAsJsonObject("Dto").get("product_id").getAsInt();
        u.wishlist.add(obj("id", "" + ++nextId, "product_id", product, "customer_id", u.id, "quantity", 1, "shopping_cart_type", "Wishlist",
                "created_on_utc", u.created, "product", view(product(product), u)));
        return ok("Added to your wish list.", true);
    }

    private void mailActivation(User u) {
        String code = UUID.randomUUID().toString();
        activations.put(code, u.id);
        System.out.println("[mail to " + u.email + "] Activate your account: " + base + "/api/v2/UserApi/ActivateAccount?code=" + code);
    }

    /** The link of the activation mail. */
    private Object activate(Req r) {
        Integer id = activations.remove(s(r.p, "code"));
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail("404", "This activation link is not valid.");
        u.status = 3;
        return ok("Your account is activated. You can now sign in.", true);
    }

    private Object resendActivation(Req r) {
        User u = byEmail(s(r.p, "Email").trim());
        if (u == null) throw new Fail("404", "No account is registered with this email address.");
        if (u.status == 3) throw new Fail("400", "This account is already activated.");
        mailActivation(u);
        return ok("We have sent the activation email to " + u.email + ".", 1);
    }

    private Object signIn(Req r) {
        User u = byEmail((s(r.p, "Email").isEmpty() ? s(r.p, "UserName") : s(r.p, "Email")).trim());
        if (u == null) throw new Fail("404", "No account is registered with this email address.");
        if (u.password.isEmpty() || !u.password.equals(s(r.p, "Password"))) throw new Fail("400", "The email address or password is incorrect.");
        if (u.status != 3) return ok("Your account is not activated yet. Please check your email.", login(u, "", 6));
        u.deviceToken = s(r.p, "DeviceToken");
        return ok("", login(u, token(u), 3));
    }

    /** Google sign-up and sign-in; an unknown account asks for consent first (4) when checkUserExist is set. */
    private Object socialSignUp(Req r) {
        String email = s(r.p, "email").trim(), sid = s(r.p, "socialId");
        int type = i(r.p, "socialIdType");
        User u = null;
        for (User x : users.values()) if (!sid.isEmpty() && x.socialId.equals(sid) && x.socialType == type) u = x;
        if (u == null) u = byEmail(email);
        if (u == null) {
            if (bool(r.p, "checkUserExist")) return ok("Please accept the privacy policy to create your account.", obj("AccountStatus", 4, "Status", 4, "Email", email, "Name", s(r.p, "first_name")));
            if (sid.isEmpty()) throw new Fail("400", "The account could not be verified.");
            u = create(s(r.p, "first_name"), s(r.p, "last_name"));
            u.email = email;
        }
        if (u.status != 3) return ok("Your account is not activated yet. Please check your email.", login(u, "", 6));
        u.socialId = sid;
        u.socialType = type;
        u.deviceToken = s(r.p, "devicetoken");
        return ok("", login(u, token(u), 3));
    }

    private Object hasPassword(Req r) {
        User u = byPhone(phoneKey(s(r.p, "countryCode"), s(r.p, "phoneNumber")));
        return ok("", obj("HasCustomerSetPasswordForMobile", u != null && !u.password.isEmpty(), "IsFirstTimeRegistered", u == null));
    }

    private Object sendSms(Req r) {
        if (!smsToken.equals(r.smsToken)) throw new Fail("401", "The text message could not be sent.");
        String key = phoneKey(s(r.p, "countryCode"), s(r.p, "phoneNumber"));
        if (key.isEmpty()) throw new Fail("400", "Please enter a valid phone number.");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(key, code);
        System.out.println("[sms to " + key + "] Your verification code is " + code);
        return ok("The verification code has been sent.", obj("IsSent", true));
    }

    /** Checks the texted code; a new number gets an account (the phone sign-up). */
    private Object authorizeSms(Req r) {
        String key = phoneKey(s(r.p, "CountryCode"), s(r.p, "PhoneNumber"));
        if (key.isEmpty() || !s(r.p, "SmsCode").equals(smsCodes.get(key)))
            return resp(false, "400", "The verification code is not valid.", obj("IsVerified", false, "IsSignedIn", false, "IsFirstTimeRegistered", false, "Message", "The verification code is not valid."));
        smsCodes.remove(key);
        User u = byPhone(key);
        boolean created = u == null;
        if (created) {
            u = create(s(r.p, "first_name"), s(r.p, "last_name"));
            u.countryCode = s(r.p, "CountryCode");
            u.phone = s(r.p, "PhoneNumber");
        } else if (name(u).isEmpty()) {
            u.first = s(r.p, "first_name").trim();
            u.last = s(r.p, "last_name").trim();
        }
        u.deviceToken = s(r.p, "devicetoken");
        return ok("", obj("IsVerified", true, "IsSignedIn", true, "IsFirstTimeRegistered", created, "FirstName", u.first, "LastName", u.last, "Message", "",
                "CustomerLoginResponse", login(u, token(u), 3)));
    }

    private Object phoneSignIn(Req r) {
        User u = byPhone(phoneKey(s(r.p, "CountryCode"), s(r.p, "PhoneNumber")));
        if (u == null) throw new Fail("404", "No account is registered with this phone number.");
        String pass = s(r.p, "password").isEmpty() ? s(r.p, "userpassword") : s(r.p, "password");
        if (u.password.isEmpty() || !u.password.equals(pass)) throw new Fail("400", "The phone number or password is incorrect.");
        u.deviceToken = s(r.p, "devicetoken");
        return ok("", login(u, token(u), 3));
    }

    private Object recoverPassword(Req r) {
        User u = byEmail(s(r.p, "Email").trim());
        if (u == null) throw new Fail("404", "No account is registered with this email address.");
        u.password = String.format("%08x", random.nextInt());
        System.out.println("[mail to " + u.email + "] Your temporary password is " + u.password);
        return ok("We have sent a temporary password to " + u.email + ".", true);
    }

    private Object setPassword(Req r) {
        User u = user(r);
        if (s(r.p, "NewPassword").isEmpty()) throw new Fail("400", "Please enter a password.");
        u.password = s(r.p, "NewPassword");
        return ok("Your password has been set.", true);
    }

    private Object changePassword(Req r) {
        User u = user(r);
        if (!u.password.equals(s(r.p, "OldPassword"))) throw new Fail("400", "The current password is incorrect.");
        if (s(r.p, "NewPassword").isEmpty()) throw new Fail("400", "Please enter a password.");
        u.password = s(r.p, "NewPassword");
        return ok("Your password has been changed.", true);
    }

    private Object signOut(Req r) {
        user(r);
        tokens.remove(r.token);
        return ok("You have been signed out.", true);
    }

    private Object deleteAccount(Req r) {
        User u = user(r);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        playlists.values().removeIf(l -> l.userId == u.id);
        onDelete.accept(u.id);
        return ok("Your account has been deleted.", true);
    }

    /** customers[0]; another user's id answers the "no such user" record (id "0"). */
    private Object profile(Req r) {
        User u = user(r);
        if (i(r.p, "id") != u.id) return ok("", obj("customers", List.of(obj("id", "0"))));
        String now = ISO.format(now());
        return ok("", obj("customers", List.of(obj("id", "" + u.id, "username", u.email.isEmpty() ? phoneKey(u.countryCode, u.phone) : u.email,
                "email", u.email, "first_name", u.first, "last_name", u.last, "PhoneCountryCode", u.countryCode, "PhoneNumber", u.phone,
                "active", u.status == 3, "deleted", false, "created_on_utc", u.created, "last_login_date_utc", now, "last_activity_date_utc", now,
                "devicetoken", u.deviceToken, "devicetype", 1, "socialId", u.socialId, "socialIdType", u.socialType, "has_shopping_cart_items", !u.wishlist.isEmpty(),
                "is_system_account", false, "is_tax_exempt", false, "addresses", new JsonArray(), "role_ids", new JsonArray(), "shopping_cart_items", new JsonArray(),
                "Gifts", giftsFor(u), "subscription", plan(u.plan, u)))));
    }

    private Object updateProfile(Req r) {
        User u = user(r);
        String full = s(r.p, "FullName").trim(), email = s(r.p, "Email").trim();
        if (full.isEmpty()) throw new Fail("400", "Please enter your name.");
        if (!email.isEmpty()) {
            User other = byEmail(email);
            if (other != null && other != u) throw new Fail("400", "An account with this email address already exists.");
            u.email = email;
        }
        int space = full.indexOf(' ');
        u.first = space < 0 ? full : full.substring(0, space);
        u.last = space < 0 ? "" : full.substring(space + 1).trim();
        return ok("Your profile has been updated.", obj("IsCustomerUpdated", true, "Message", "Your profile has been updated."));
    }

    /** Also for guests (nothing to store then). */
    private Object changeLanguage(Req r) {
        if (language(i(r.p, "LanguageId")) == null) throw new Fail("400", "This language is not available.");
        User u = userOrNull(r);
        if (u != null) u.languageId = i(r.p, "LanguageId");
        return ok("Your language has been changed.", true);
    }

    private Object changeTheme(Req r) {
        int theme = i(r.p, "ThemeId");
        if (!themes.contains(theme)) throw new Fail("400", "This theme is not available.");
        User u = userOrNull(r);
        if (u != null) u.themeId = theme;
        return ok("Your theme has been changed.", true);
    }

    private Object setNotification(Req r) {
        User u = user(r);
        u.notify = i(r.p, "SettingType") == 1;
        return ok(u.notify ? "Notifications are on." : "Notifications are off.", true);
    }

    private Object links(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("links")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("Logo", base + s(l, "Logo"));
            out.add(l);
        }
        return ok("", out);
    }

    private Object saveFeedback(Req r) {
        User u = user(r);
        if (s(r.p, "Detail").trim().isEmpty()) throw new Fail("400", "Please enter your feedback.");
        feedback.add(obj("Id", ++nextId, "UserId", u.id, "FeebackType", i(r.p, "FeebackType"), "Detail", s(r.p, "Detail").trim(), "DateOfFeedback", ISO.format(now())));
        return ok("Thank you for your feedback.", true);
    }

    /** The newest update for the device type above the version sent; none answers a null Result. */
    private Object appUpdate(Req r) {
        JsonObject best = null;
        for (JsonElement e : cat.getAsJsonArray("appUpdates")) {
            JsonObject x = e.getAsJsonObject();
            if (i(x, "DeviceType_2") == i(r.p, "deviceType") && i(x, "AppVersion") > i(r.p, "appVersion") && (best == null || i(x, "AppVersion") > i(best, "AppVersion"))) best = x;
        }
        return ok("", best);
    }

    // ---- catalogue

    private JsonObject product(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw new Fail("404", "This item is not available.");
        return p;
    }

    private static int tier(JsonObject p) { return Math.max(1, i(p, "subscriptionTypeId")); }

    private static boolean top(JsonObject p) { return i(p, "parentGroupedProductId") == 0 && i(p, "menuTypeId") != 8; }

    private static String ext(JsonObject p) {
        int f = i(p, "formatType");
        return f == 2 ? ".mp3" : f == 3 ? ".pdf" : ".mp4";
    }

    /** A product as ProdcutList2.ProductsBean, with media URLs on this server and the user's flags. */
    private JsonObject view(JsonObject p, User u) {
        JsonObject v = p.deepCopy();
        int id = i(p, "id"), tier = tier(p);
        boolean access = u != null && u.plan >= tier, paid = bool(p, "IsPaid");
        v.remove("country");
        v.remove("eventTypeId");
        for (String k : TEXTS) if (!v.has(k)) v.addProperty(k, "");
        List<JsonObject> needed = new ArrayList<>();
        for (JsonObject pl : plans.values()) if (tier > 1 && i(pl, "Id") >= tier) needed.add(obj("Name", s(pl, "Name"), "Id", i(pl, "Id")));
        if (!access && !needed.isEmpty()) {
            String msg = "Available with a " + needed.stream().map(x -> s(x, "Name")).collect(Collectors.joining(" or ")) + " subscription";
            v.addProperty("message", msg);
            v.add("messagejsonresponse", obj("Message", msg, "SubscriptionList", needed));
        }
        v.addProperty("isSubscription", true);
        v.addProperty("subscriptionType", tier);
        v.addProperty("subscriptionName", s(plans.get(tier), "Name"));
        v.addProperty("previewContentUrl", base + "/media/" + id + "-preview" + ext(p));
        v.addProperty("streamingurl", base + "/media/" + id + ext(p));
        v.addProperty("sharingUrl", base + "/api/v2/productdetails?id=" + id);
        v.add("images", StubServer.gson.toJsonTree(List.of(obj("id", id, "ProductPictureTypeId", 1, "position", 1, "src", base + "/media/" + id + ".jpg", "attachment", ""))));
        v.addProperty("isPurchase", access && paid);
        v.addProperty("isUserPurchased", access && paid);
        v.addProperty("isDownloadEnable", bool(p, "isDownload"));
        v.addProperty("isAddToPlaylistEnable", i(p, "productTypeId") != 10);
        if (u != null) {
            v.addProperty("isFavorite", u.favourites.contains(id));
            v.addProperty("isAddedInPlaylist", playlists.values().stream().anyMatch(l -> l.userId == u.id && l.items.contains(id)));
            v.addProperty("isCommented", comments.stream().anyMatch(c -> i(c, "customerId") == u.id && i(c, "productId") == id));
            v.addProperty("isUserDownload", u.downloads.contains(id));
        }
        return v;
    }

    /** One page ("page" from 1, "limit"; no limit = all). */
    private static List<JsonObject> slice(Stream<JsonObject> s, JsonObject p) {
        int limit = i(p, "limit");
        return (limit > 0 ? s.skip((long) (Math.max(1, i(p, "page")) - 1) * limit).limit(limit) : s).collect(Collectors.toList());
    }

    private JsonObject page(Stream<JsonObject> s, JsonObject p, User u) {
        return obj("products", slice(s.map(x -> view(x, u)), p));
    }

    /** Latest: all top-level items; Events: events by year, country and type; Banner; else by subcategory or menu type. */
    private static boolean listed(JsonObject x, int type, JsonObject p) {
        if (type == 8) return i(x, "menuTypeId") == 8;
        if (!top(x)) return false;
        if (type == 1) return true;
        String country = s(p, "country"), sub = s(p, "subCategoryID");
        if (type == 2) return i(x, "menuTypeId") == 2 && (i(p, "yearId") == 0 || s(x, "eventDate").startsWith(s(p, "yearId")))
                && (country.isEmpty() || country.equals("null") || country.equalsIgnoreCase("All") || country.equalsIgnoreCase(s(x, "country")))
                && (i(p, "eventTypeId") == 0 || i(p, "eventTypeId") == i(x, "eventTypeId"));
        return sub.isEmpty() || sub.equals("null") ? i(x, "menuTypeId") == type : sub.equals(s(x, "CategoryId"));
    }

    /** The realtime-database latest / events node for guests: the first page of ten (the app asks the API for the next ones). */
    JsonObject guestList(int type) {
        JsonObject none = obj("page", 1, "limit", 10);
        return ok("", page(products.values().stream().filter(x -> listed(x, type, none)).sorted(BY_DATE), none, null));
    }

    JsonObject liveStream() { return obj("id", cat.get("liveStreamProductId")); }

    private Object productList(Req r) {
        int type = i(r.p, "menuCategoryType");
        return ok("", page(products.values().stream().filter(x -> listed(x, type, r.p)).sorted(BY_DATE), r.p, userOrNull(r)));
    }

    private Object segments(Req r) {
        int parent = i(product(i(r.p, "parentGroupedProductId")), "id");
        return ok("", page(products.values().stream().filter(x -> i(x, "parentGroupedProductId") == parent).sorted(Comparator.comparing(x -> i(x, "displayOrder"))), r.p, userOrNull(r)));
    }

    private Object related(Req r) {
        JsonObject p = product(i(r.p, "productId"));
        return ok("", page(products.values().stream().filter(x -> top(x) && x != p && s(x, "CategoryId").equals(s(p, "CategoryId"))).sorted(BY_DATE), r.p, userOrNull(r)));
    }

    private static int seconds(JsonObject p) {
        int sec = 0;
        for (String part : s(p, "durations").split(":")) sec = sec * 60 + (part.matches("\\d+") ? Integer.parseInt(part) : 0);
        return sec;
    }

    /** Fields = text; FormatTypeId 0 = all; DurationTypeId 1 < 5 min, 2 5-10 min, 3 > 10 min; SortBy 0 relevance, 1 latest, 2 A-Z. */
    private Object search(Req r) {
        String q = s(r.p, "Fields").trim().toLowerCase(Locale.ROOT);
        int format = i(r.p, "FormatTypeId"), duration = i(r.p, "DurationTypeId"), sort = i(r.p, "SortBy");
        Comparator<JsonObject> order = sort == 2 ? Comparator.comparing((JsonObject x) -> s(x, "mainTitle").toLowerCase(Locale.ROOT))
                : sort == 1 ? BY_DATE : Comparator.comparing((JsonObject x) -> !s(x, "mainTitle").toLowerCase(Locale.ROOT).contains(q)).thenComparing(BY_DATE);
        return ok("", page(products.values().stream().filter(x -> {
            int sec = seconds(x);
            return i(x, "menuTypeId") != 8 && Stream.of("mainTitle", "optionalTitle", "onelinequote", "contributor", "writeUp").anyMatch(k -> s(x, k).toLowerCase(Locale.ROOT).contains(q))
                    && (format == 0 || i(x, "formatType") == format)
                    && (duration == 0 || duration == 1 && sec < 300 || duration == 2 && sec >= 300 && sec <= 600 || duration == 3 && sec > 600);
        }).sorted(order), r.p, userOrNull(r)));
    }

    /** The app searches for ProductUrl when a suggestion is picked, so it is the title. */
    private Object suggestions(Req r) {
        String q = s(r.p, "Keyword").trim().toLowerCase(Locale.ROOT);
        return ok("", obj("Suggestions", products.values().stream().filter(x -> i(x, "menuTypeId") != 8 && !q.isEmpty() && s(x, "mainTitle").toLowerCase(Locale.ROOT).contains(q))
                .limit(10).map(x -> obj("Phrase", s(x, "mainTitle"), "ProductUrl", s(x, "mainTitle"))).collect(Collectors.toList())));
    }

    private JsonObject comment(int productId, int customerId, String name, String text, int source, String date) {
        JsonObject p = products.get(productId);
        return obj("Id", ++nextId, "productId", productId, "customerId", customerId, "customerName", name, "comment", text, "commentSource", source,
                "dateOfComment", date, "isPublished", true, "productName", s(p, "mainTitle"), "formatType", i(p, "formatType"),
                "ProductTypeId", i(p, "productTypeId"), "GroupedProductTypeId", i(p, "groupedProductTypeId"), "ParentGroupedProductId", i(p, "parentGroupedProductId"),
                "productContantType", i(p, "productContantType"), "link", p == null ? "" : base + "/api/v2/productdetails?id=" + productId);
    }

    private Object postComment(Req r) {
        User u = user(r);
        String text = s(r.p, "Comment").trim();
        if (text.isEmpty()) throw new Fail("400", "Please enter a comment.");
        int pid = i(r.p, "ProductId");
        if (pid != 0) product(pid);
        comments.add(comment(pid, u.id, name(u).isEmpty() ? u.email : name(u), text, i(r.p, "CommentSource") == 0 ? 1 : i(r.p, "CommentSource"), ISO.format(now())));
        return ok("Thank you, your comment has been posted.", true);
    }

    // ---- personal lists

    private Object favourites(Req r) {
        User u = user(r);
        List<Integer> ids = new ArrayList<>(u.favourites);
        Collections.reverse(ids);
        return ok("", page(ids.stream().map(products::get), r.p, u));
    }

    private Object addFavourite(Req r) {
        User u = user(r);
        int id = i(product(i(r.p, "ProductId")), "id");
        if (!u.favourites.contains(id)) u.favourites.add(id);
        return ok("Added to your favourites.", true);
    }

    private Object deleteFavourite(Req r) {
        if (!user(r).favourites.remove((Integer) i(r.p, "ProductId"))) throw new Fail("404", "This item is not in your favourites.");
        return ok("Removed from your favourites.", true);
    }

    private Playlist playlist(User u, int id) {
        Playlist l = playlists.get(id);
        if (l == null || l.userId != u.id) throw new Fail("404", "This playlist was not found.");
        return l;
    }

    /** The user's playlists of one format ("FormatType"; empty or 0 = all). */
    private Object playlists(Req r) {
        User u = user(r);
        int format = i(r.p, "FormatType");
        return ok("", playlists.values().stream().filter(l -> l.userId == u.id && (format == 0 || l.formatType == format))
                .map(l -> obj("Id", l.id, "Name", l.name, "FormatType", l.formatType, "TotalProducts", l.items.size())).collect(Collectors.toList()));
    }

    /** Id 0 creates, another id renames. */
    private Object managePlaylist(Req r) {
        User u = user(r);
        String name = s(r.p, "Name").trim();
        int id = i(r.p, "Id");
        if (name.isEmpty()) throw new Fail("400", "Please enter a playlist name.");
        Playlist l = id == 0 ? new Playlist() : playlist(u, id);
        int format = id == 0 ? i(r.p, "FormatTypeId") : l.formatType;
        for (Playlist o : playlists.values())
            if (o != l && o.userId == u.id && o.formatType == format && o.name.equalsIgnoreCase(name)) throw new Fail("400", "A playlist with this name already exists.");
        if (id == 0) {
            l.id = ++nextId;
            l.userId = u.id;
            l.formatType = format;
            playlists.put(l.id, l);
        }
        l.name = name;
        return ok(id == 0 ? "Your playlist has been created." : "Your playlist has been renamed.", obj("Id", l.id, "Name", l.name, "FormatTypeId", l.formatType));
    }

    private Object deletePlaylist(Req r) {
        playlists.remove(playlist(user(r), i(r.p, "PlaylistId")).id);
        return ok("Your playlist has been deleted.", true);
    }

    private Object playlistProducts(Req r) {
        User u = user(r);
        Playlist l = playlist(u, i(r.p, "PlaylistID"));
        JsonObject out = page(l.items.stream().map(products::get), r.p, u);
        for (JsonElement e : out.getAsJsonArray("products")) e.getAsJsonObject().addProperty("displayOrder", l.items.indexOf(i(e.getAsJsonObject(), "id")) + 1);
        return ok("", out);
    }

    private Object addToPlaylist(Req r) {
        User u = user(r);
        Playlist l = playlist(u, i(r.p, "PlaylistID"));
        int id = i(product(i(r.p, "ProductId")), "id");
        if (l.items.contains(id)) throw new Fail("400", "This item is already in the playlist.");
        l.items.add(id);
        return ok("Added to " + l.name + ".", true);
    }

    private Object deletePlaylistProduct(Req r) {
        if (!playlist(user(r), i(r.p, "PlaylistID")).items.remove((Integer) i(r.p, "ProductId"))) throw new Fail("404", "This item is not in the playlist.");
        return ok("Removed from the playlist.", true);
    }

    /** Moves ProductId to position DisplayOrder (from 1). */
    private Object changeDisplayOrder(Req r) {
        Playlist l = playlist(user(r), i(r.p, "PlaylistID"));
        Integer id = i(r.p, "ProductId");
        if (!l.items.remove(id)) throw new Fail("404", "This item is not in the playlist.");
        l.items.add(Math.min(Math.max(i(r.p, "DisplayOrder") - 1, 0), l.items.size()), id);
        return ok("The playlist order has been saved.", true);
    }

    private Object deleteWish(Req r) {
        if (!user(r).wishlist.removeIf(w -> s(w, "id").equals(s(r.p, "id")))) throw new Fail("404", "This item is not in your wish list.");
        return ok("Removed from your wish list.", true);
    }

    /** Paid items the user's subscription includes. */
    private Object purchased(Req r) {
        User u = user(r);
        return ok("", page(products.values().stream().filter(x -> top(x) && bool(x, "IsPaid") && u.plan >= tier(x)).sorted(BY_DATE), r.p, u));
    }

    // ---- downloads

    private static String guid(User u, int id) { return UUID.nameUUIDFromBytes((u.id + ":" + id).getBytes(StandardCharsets.UTF_8)).toString(); }

    private Object downloadable(Req r) {
        User u = user(r);
        JsonObject p = product(i(r.p, "ProductId"));
        int id = i(p, "id");
        if (!bool(p, "isDownload")) throw new Fail("404", "This item cannot be downloaded.");
        if (u.plan < tier(p)) throw new Fail("400", "Downloading this item needs a " + s(plans.get(tier(p)), "Name") + " subscription.");
        if (!u.downloads.contains(id)) u.downloads.add(id);
        return ok("", obj("downloadableProducts", List.of(obj("DownloadId", id, "OrderId", u.id, "ProductId", id, "ProductName", s(p, "mainTitle"),
                "ProductSeName", s(p, "mainTitle").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"), "ProductAttributes", "",
                "OrderItemGuid", guid(u, id), "CustomOrderNumber", "", "CreatedOn", ISO.format(now()), "LicenseId", 0))));
    }

    private Object downloadUrl(Req r) {
        User u = user(r);
        int id = i(r.p, "downloadId");
        JsonObject p = products.get(id);
        if (p == null || !u.downloads.contains(id) || !guid(u, id).equals(s(r.p, "orderItemId"))) throw new Fail("url_not_found", "The download link was not found.");
        return ok("", obj("DownloadableProductsUrl", List.of(obj("DownloadUrl", base + "/media/" + id + ext(p) + "?key=", "UrlEncryption", Integer.toHexString(guid(u, id).hashCode())))));
    }

    // ---- subscriptions and gifts

    private Object subscriptionDetail(Req r) {
        int id = i(r.p, "SubscriptionId");
        if (!plans.containsKey(id)) throw new Fail("404", "This subscription was not found.");
        return ok("", List.of(plan(id, userOrNull(r))));
    }

    /** A Google Play purchase: SubscriptionId is the SKU (classic_monthly, premier_yearly ...). */
    private Object buySubscription(Req r) {
        User u = user(r);
        String sku = s(r.p, "SubscriptionId").toLowerCase(Locale.ROOT), token = s(r.p, "PurchaseToken");
        // Any SKU that starts with premier or classic is accepted with any non-empty
        // PurchaseToken, so classic_yearly with token "t" gives plan 2, period 2 and a renewal
        // twelve months on. The token is only checked against this run's earlier purchases. It is
        // never sent to Google Play, where a real purchase token can be verified through the
        // Google Play Developer API.
        int plan = sku.startsWith("premier") ? 3 : sku.startsWith("classic") ? 2 : 0;
        if (plan == 0 || token.isEmpty()) throw new Fail("400", "This subscription purchase is not valid.");
        Integer owner = purchases.putIfAbsent(token, u.id);
        if (owner != null && owner != u.id) throw new Fail("400", "This purchase is registered to another account.");
        u.plan = plan;
        u.period = sku.contains("year") ? 2 : 1;
        u.paymentMode = 2;
        u.renewal = now().plusMonths(u.period == 2 ? 12 : 1);
        return ok("Your subscription has been updated.", true);
    }

    private boolean freeEligible(String key) {
        for (JsonElement e : cat.getAsJsonArray("freeSubscriptionPhones")) if (e.getAsString().equals(key) && !freeUsed.contains(key)) return true;
        return false;
    }

    private Object activateFree(Req r) {
        User u = user(r);
        String key = phoneKey(s(r.p, "countryCode"), s(r.p, "phoneNumber"));
        if (!key.equals(phoneKey(u.countryCode, u.phone)) || !freeEligible(key)) throw new Fail("400", "This phone number has no free subscription.");
        freeUsed.add(key);
        u.plan = 3;
        u.period = 2;
        u.paymentMode = 4;
        u.renewal = now().plusYears(1);
        return ok("Your free Premier subscription is active.", obj("IsFreeSubscriptionActivated", true));
    }

    private JsonObject gift(String token) {
        for (JsonObject g : gifts) if (!token.isEmpty() && s(g, "Token").equals(token)) return g;
        return null;
    }

    /** Unredeemed gifts sent to the user (by id, or by the phone or email of a gift not yet claimed). */
    private List<JsonObject> giftsFor(User u) {
        String phone = phoneKey(u.countryCode, u.phone);
        return gifts.stream().filter(g -> s(g, "RedeemedOn").isEmpty() && (i(g, "RecipientId") == u.id || i(g, "RecipientId") == 0
                && (!u.email.isEmpty() && u.email.equalsIgnoreCase(s(g, "RecipientEmail")) || !phone.isEmpty() && phone.equals(phoneKey(s(g, "RecipientCountryCode"), s(g, "RecipientPhone"))))))
                .collect(Collectors.toList());
    }

    /** Result is the reason when the gift cannot be sent. */
    private Object canGift(Req r) {
        User u = user(r);
        String phone = phoneKey(s(r.p, "CountryCode"), s(r.p, "Phone")), email = s(r.p, "Email").trim();
        String why = phone.isEmpty() && email.isEmpty() ? "Please enter the phone number or email address of the recipient."
                : !phone.isEmpty() && phone.equals(phoneKey(u.countryCode, u.phone)) || !email.isEmpty() && email.equalsIgnoreCase(u.email) ? "You cannot send a gift to yourself." : null;
        return why == null ? ok("", "") : resp(false, "400", why, why);
    }

    /** Registers a bought gift (SKU gift_option_one_month / _three_months / _twelve_months of Premier); Result = the date it must be redeemed by. */
    private Object buyGift(Req r) {
        User u = user(r);
        JsonObject t = r.p.getAsJsonObject("TransactionParams"), m = r.p.getAsJsonObject("Model");
        String sku = s(t, "SubscriptionId"), token = s(t, "PurchaseToken");
        for (JsonObject g : gifts) if (!token.isEmpty() && token.equals(s(g, "PurchaseToken")) && i(g, "PurchaserId") == u.id) return ok("Your gift has been registered.", s(g, "ExpiryDate") + ".0000000GMT");
        int months = sku.endsWith("one_month") ? 1 : sku.endsWith("three_months") ? 3 : sku.endsWith("twelve_months") ? 12 : 0;
        // As with subscriptions, the purchase token is only checked for reuse within this run and
        // is not verified with Google Play. For example, gift_option_three_months with a fresh
        // token records a three-month Premier gift whose ExpiryDate is a year after purchase.
        if (months == 0 || token.isEmpty() || m == null || purchases.putIfAbsent(token, u.id) != null) throw new Fail("400", "This gift purchase is not valid.");
        LocalDateTime now = now();
        User to = byPhone(phoneKey(s(m, "CountryCode"), s(m, "Phone")));
        if (to == null) to = byEmail(s(m, "Email").trim());
        JsonObject g = obj("Id", ++nextId, "Token", UUID.randomUUID().toString(), "PurchaseToken", token, "Months", months, "PurchaserId", u.id, "PurchaserName", name(u),
                "PurchaseDate", ISO.format(now), "SubscriptionName", s(plans.get(3), "Name"), "ExpiryDate", ISO.format(now.plusYears(1)),
                "SubscriptionExpiryDate", ISO.format(now.plusMonths(months)), "SeenByUser", false, "RecipientId", to == null ? 0 : to.id, "Note", s(m, "Note"),
                "RecipientFullName", s(m, "FullName"), "RecipientPhone", s(m, "Phone"), "RecipientCountryCode", s(m, "CountryCode"), "RecipientEmail", s(m, "Email"), "RedeemedOn", "");
        gifts.add(g);
        System.out.println("[gift for " + s(m, "FullName") + "] Open your gift: https://gift.example/redeem?giftToken=" + s(g, "Token") + (to == null ? "" : "&customerId=" + to.id));
        return ok("Your gift has been registered.", s(g, "ExpiryDate") + ".0000000GMT");
    }

    private Object giftInfo(Req r) {
        JsonObject g = gift(s(r.p, "token"));
        if (g == null) throw new Fail("404", "This gift was not found.");
        return ok("", g);
    }

    /** The body is the gift's token (a JSON string). */
    private Object markGiftSeen(Req r) {
        JsonObject g = gift(s(r.p, "body"));
        if (g == null) throw new Fail("404", "This gift was not found.");
        if (!giftsFor(user(r)).contains(g)) throw new Fail("400", "This gift was sent to another account.");
        g.addProperty("SeenByUser", true);
        return ok("", true);
    }

    private Object redeemGift(Req r) {
        User u = user(r);
        JsonObject g = gift(s(r.p, "GiftToken"));
        if (g == null) throw new Fail("404", "This gift was not found.");
        if (!s(g, "RedeemedOn").isEmpty()) throw new Fail("400", "This gift has already been redeemed.");
        if (!giftsFor(u).contains(g)) throw new Fail("400", "This gift was sent to another account.");
        LocalDateTime from = u.plan == 3 && u.renewal != null && u.renewal.isAfter(now()) ? u.renewal : now();
        u.plan = 3;
        u.paymentMode = 4;
        u.renewal = from.plusMonths(i(g, "Months"));
        g.addProperty("RecipientId", u.id);
        g.addProperty("RedeemedOn", ISO.format(now()));
        g.addProperty("SubscriptionExpiryDate", ISO.format(u.renewal));
        return ok("Your gift has been redeemed.", true);
    }
}
