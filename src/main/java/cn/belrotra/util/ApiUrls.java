/*
 * Holds the endpoint addresses the app calls as string constants, all on one host and grouped by
 * their first path segment (people, share, status, search, review, operation, passport, or api
 * directly). Every address ends with the same query suffix, so all values are fixed once, when the
 * class first loads. Callers read the fields directly, and nothing here sends a request.
 */
package cn.belrotra.util;

import cn.belrotra.DataApplication;

public class ApiUrls {

    /**
     * Built once at class initialization from DataApplication.deviceInfo, so a later change to
     * deviceInfo does not reach any field here. If deviceInfo is null, Java string concatenation
     * writes the text "null", giving "?v=null&t=android". This field must stay above every URL
     * field, because static initializers run in textual order and naming a field declared further
     * down in an initializer does not compile.
     */
    public static final String queryParams = "?" + "v=" + DataApplication.deviceInfo
            + "&" + "t=" + "android";

    /**
     * Each address already carries "?v=...&t=android", so any extra parameter a caller adds must
     * start with "&", as in mobileLoginUrl + "&a=1". A second "?" would end up inside the value of
     * t.
     */
    public static final String mobileLoginUrl = "https://app.sharing.example/people/api/user/mobile_login.json" + queryParams;
    /**
     * The verification-code, register, login and logout paths share the people/api/user prefix,
     * and the password request, change and reset paths further down use the same prefix with a
     * mobile_ name.
     */
    public static final String mobileVerificationCodeUrl =
            "https://app.sharing.example/people/api/user/mobile_request_verification_code.json" + queryParams;
    public static final String mobileRegisterUrl =
            "https://app.sharing.example/people/api/user/mobile_register.json" + queryParams;
    public static final String logoutUrl = "https://app.sharing.example/people/api/user/logout.json" + queryParams;
    /**
     * shareFileUrl is under the share service and userFileUrl is under people, so their first
     * segments differ even though both end in a -file name.
     */
    public static final String shareFileUrl = "https://app.sharing.example/share/api/share-file.json" + queryParams;
    public static final String userFileUrl = "https://app.sharing.example/people/api/user-file.json" + queryParams;
    /**
     * setVotesUrl and deleteVotesUrl form a pair under status/api/votingapi that differs only in
     * the last path part.
     */
    public static final String setVotesUrl =
            "https://app.sharing.example/status/api/votingapi/set_votes.json" + queryParams;
    public static final String deleteVotesUrl =
            "https://app.sharing.example/status/api/votingapi/delete_votes.json" + queryParams;
    /**
     * From here most read paths sit under search/api and follow a pattern: a collection name such
     * as tags, places, subjects or stickers, then a view such as popular, list, latest or detail.
     */
    public static final String subjectCategoriesUrl =
            "https://app.sharing.example/search/api/subjects/categories.json" + queryParams;
    public static final String popularTagsUrl =
            "https://app.sharing.example/search/api/tags/popular.json" + queryParams;
    public static final String popularPlacesUrl =
            "https://app.sharing.example/search/api/places/popular.json" + queryParams;
    public static final String subjectListUrl =
            "https://app.sharing.example/search/api/subjects/list.json" + queryParams;
    /**
     * Autocomplete and search come in pairs for tags, users and contents, and each pair shares its
     * middle segment.
     */
    public static final String tagAutocompleteUrl =
            "https://app.sharing.example/search/api/tags/autocomplete.json" + queryParams;
    public static final String tagSearchUrl =
            "https://app.sharing.example/search/api/tags/search.json" + queryParams;
    public static final String userAutocompleteUrl =
            "https://app.sharing.example/search/api/users/autocomplete.json" + queryParams;
    public static final String userSearchUrl =
            "https://app.sharing.example/search/api/users/search.json" + queryParams;
    /**
     * Singular segments such as tag, place, sticker, user, share and article name one item
     * (detail, basic-info), while plural segments mostly name lists.
     */
    public static final String tagDetailUrl =
            "https://app.sharing.example/search/api/tag/detail.json" + queryParams;
    public static final String placeDetailUrl =
            "https://app.sharing.example/search/api/place/detail.json" + queryParams;
    public static final String popularStickersUrl =
            "https://app.sharing.example/search/api/stickers/popular.json" + queryParams;
    public static final String latestStickersUrl =
            "https://app.sharing.example/search/api/stickers/latest.json" + queryParams;
    public static final String stickerDetailUrl =
            "https://app.sharing.example/search/api/sticker/detail.json" + queryParams;
    /**
     * The tiles paths for user, stickers, places and tags all sit under search/api/shares.
     */
    public static final String userTilesUrl =
            "https://app.sharing.example/search/api/shares/user-tiles.json" + queryParams;
    public static final String followedTagsUrl =
            "https://app.sharing.example/search/api/tags/followed.json" + queryParams;
    public static final String userTagsUrl =
            "https://app.sharing.example/search/api/tags/user.json" + queryParams;
    public static final String contentUsersUrl =
            "https://app.sharing.example/search/api/contents/users.json" + queryParams;
    public static final String userDetailUrl =
            "https://app.sharing.example/search/api/user/detail.json" + queryParams;
    public static final String userBasicInfoUrl =
            "https://app.sharing.example/search/api/user/basic-info.json" + queryParams;
    public static final String feedbackUrl =
            "https://app.sharing.example/operation/api/feedback.json" + queryParams;
    public static final String shareDetailUrl =
            "https://app.sharing.example/search/api/share/detail.json" + queryParams;
    public static final String userTagUrl =
            "https://app.sharing.example/search/api/contents/user-tag.json" + queryParams;
    public static final String userUnofficialTagsUrl =
            "https://app.sharing.example/search/api/contents/user-unofficial-tags.json" + queryParams;
    /**
     * The comment list path is under the search service, while commentUrl is under the review
     * service, so the two reach different services.
     */
    public static final String commentListUrl =
            "https://app.sharing.example/search/api/comment/list.json" + queryParams;
    public static final String commentUrl =
            "https://app.sharing.example/review/api/comment.json" + queryParams;
    /**
     * following and followed are under search/api/relationships, while relationshipsUrl is under
     * status/api/relationships, so they reach different services.
     */
    public static final String followingUrl =
            "https://app.sharing.example/search/api/relationships/following.json" + queryParams;
    public static final String recommendedUsersUrl =
            "https://app.sharing.example/search/api/users/recommended.json" + queryParams;
    public static final String followedUrl =
            "https://app.sharing.example/search/api/relationships/followed.json" + queryParams;
    public static final String plus1UsersUrl =
            "https://app.sharing.example/search/api/content/plus1-users.json" + queryParams;
    public static final String relationshipsUrl =
            "https://app.sharing.example/status/api/relationships/relationships.json" + queryParams;
    public static final String collectionUrl =
            "https://app.sharing.example/search/api/contents/collection.json" + queryParams;
    public static final String homepageUrl =
            "https://app.sharing.example/search/api/contents/homepage.json" + queryParams;
    public static final String contentListDetailUrl =
            "https://app.sharing.example/search/api/content/list-detail.json" + queryParams;
    public static final String userFollowingUrl =
            "https://app.sharing.example/search/api/contents/user-following.json" + queryParams;
    public static final String unreadCountUrl =
            "https://app.sharing.example/search/api/messages/unread-count.json" + queryParams;
    public static final String messagesListUrl =
            "https://app.sharing.example/search/api/messages/list.json" + queryParams;
    /**
     * shareUrl and deletedShareUrl share the share/api/share stem, and deletedShareUrl adds a
     * further deleted segment.
     */
    public static final String shareUrl =
            "https://app.sharing.example/share/api/share.json" + queryParams;
    /**
     * flagUrl uses the status service, like the vote and relationships addresses.
     */
    public static final String flagUrl =
            "https://app.sharing.example/status/api/flag/flag.json" + queryParams;
    /**
     * Play paths are split: the singular play segment serves one item, and plural plays serves
     * date ranges, filters, nearby and per-user lists.
     */
    public static final String playBasicInfoUrl =
            "https://app.sharing.example/search/api/play/basic-info.json" + queryParams;
    public static final String playDetailUrl =
            "https://app.sharing.example/search/api/play/play-detail.json" + queryParams;
    public static final String articleDetailUrl =
            "https://app.sharing.example/search/api/article/detail.json" + queryParams;
    public static final String playsDateRangeUrl =
            "https://app.sharing.example/search/api/plays/date-range.json" + queryParams;
    public static final String stickersTilesUrl =
            "https://app.sharing.example/search/api/shares/stickers-tiles.json" + queryParams;
    public static final String stickersListUrl =
            "https://app.sharing.example/search/api/contents/stickers-list.json" + queryParams;
    public static final String placesTilesUrl =
            "https://app.sharing.example/search/api/shares/places-tiles.json" + queryParams;
    public static final String tagsTilesUrl =
            "https://app.sharing.example/search/api/shares/tags-tiles.json" + queryParams;
    public static final String contentTagsUrl =
            "https://app.sharing.example/search/api/contents/tags.json" + queryParams;
    public static final String userShareTagsUrl =
            "https://app.sharing.example/search/api/users/share-tags.json" + queryParams;
    public static final String userSharePlacesUrl =
            "https://app.sharing.example/search/api/users/share-places.json" + queryParams;
    public static final String contentAutocompleteUrl =
            "https://app.sharing.example/search/api/contents/autocomplete.json" + queryParams;
    public static final String contentSearchUrl =
            "https://app.sharing.example/search/api/contents/search.json" + queryParams;
    public static final String aboutUsUrl =
            "https://app.sharing.example/search/api/app/about-us.json" + queryParams;
    public static final String popularSharesUrl =
            "https://app.sharing.example/search/api/shares/popular.json" + queryParams;
    public static final String loginStatusUrl =
            "https://app.sharing.example/people/api/user/login-status.json" + queryParams;
    public static final String requestResetPasswordUrl =
            "https://app.sharing.example/people/api/user/mobile_request_reset_password.json" + queryParams;
    public static final String changePasswordUrl =
            "https://app.sharing.example/people/api/user/mobile_change_password.json" + queryParams;
    public static final String resetPasswordUrl =
            "https://app.sharing.example/people/api/user/mobile_reset_password.json" + queryParams;
    public static final String subjectsListUrl =
            "https://app.sharing.example/search/api/contents/subjects-list.json" + queryParams;
    public static final String subjectsActivitiesFilterUrl =
            "https://app.sharing.example/search/api/plays/subjects-activities-filter.json" + queryParams;
    public static final String subjectsPlaysFilterUrl =
            "https://app.sharing.example/search/api/plays/subjects-plays-filter.json" + queryParams;
    public static final String appVersionUrl =
            "https://app.sharing.example/search/api/app/version.json" + queryParams;
    public static final String nearbyPlaysUrl =
            "https://app.sharing.example/search/api/plays/nearby.json" + queryParams;
    public static final String deletedShareUrl =
            "https://app.sharing.example/share/api/share/deleted.json" + queryParams;
    public static final String profileStatusUrl =
            "https://app.sharing.example/search/api/user/profile-status.json" + queryParams;
    public static final String userPlaysUrl =
            "https://app.sharing.example/search/api/plays/user.json" + queryParams;
    /**
     * The only address under the passport service.
     */
    public static final String snsLoginUrl =
            "https://app.sharing.example/passport/api/user/sns_login.json" + queryParams;
    public static final String recommendedRandomUsersUrl =
            "https://app.sharing.example/search/api/users/recommended-random.json" + queryParams;
    /**
     * Has no service segment and goes straight to api/app, unlike the version and about-us paths
     * under search/api/app.
     */
    public static final String appConfigUrl =
            "https://app.sharing.example/api/app/config.json" + queryParams;
    public static final String superplayersListUrl =
            "https://app.sharing.example/search/api/superplayers/list.json" + queryParams;
    /**
     * Resolves to exactly the same string as userDetailUrl. The two are separate constants, so
     * editing one does not change the other.
     */
    public static final String userDetailAliasUrl =
            "https://app.sharing.example/search/api/user/detail.json" + queryParams;
    public static final String superplayerContentUrl =
            "https://app.sharing.example/search/api/contents/superplayer.json" + queryParams;
    public static final String recommendSubjectsUrl =
            "https://app.sharing.example/search/api/subjects/recommend.json" + queryParams;
    /**
     * Resolves to the same string as homepageUrl and, like userDetailAliasUrl, is a separate copy
     * of the text.
     */
    public static final String homepageAliasUrl =
            "https://app.sharing.example/search/api/contents/homepage.json" + queryParams;
}
