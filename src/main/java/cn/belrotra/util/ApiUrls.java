package cn.belrotra.util;

import cn.belrotra.DataApplication;

public class ApiUrls {

    public static final String queryParams = "?" + "v=" + DataApplication.deviceInfo
            + "&" + "t=" + "android";

    public static final String mobileLoginUrl = "http://app.sharing.example/people/api/user/mobile_login.json" + queryParams;
    public static final String mobileVerificationCodeUrl =
            "http://app.sharing.example/people/api/user/mobile_request_verification_code.json" + queryParams;
    public static final String mobileRegisterUrl =
            "http://app.sharing.example/people/api/user/mobile_register.json" + queryParams;
    public static final String logoutUrl = "http://app.sharing.example/people/api/user/logout.json" + queryParams;
    public static final String shareFileUrl = "http://app.sharing.example/share/api/share-file.json" + queryParams;
    public static final String userFileUrl = "http://app.sharing.example/people/api/user-file.json" + queryParams;
    public static final String setVotesUrl =
            "http://app.sharing.example/status/api/votingapi/set_votes.json" + queryParams;
    public static final String deleteVotesUrl =
            "http://app.sharing.example/status/api/votingapi/delete_votes.json" + queryParams;
    public static final String subjectCategoriesUrl =
            "http://app.sharing.example/search/api/subjects/categories.json" + queryParams;
    public static final String popularTagsUrl =
            "http://app.sharing.example/search/api/tags/popular.json" + queryParams;
    public static final String popularPlacesUrl =
            "http://app.sharing.example/search/api/places/popular.json" + queryParams;
    public static final String subjectListUrl =
            "http://app.sharing.example/search/api/subjects/list.json" + queryParams;
    public static final String tagAutocompleteUrl =
            "http://app.sharing.example/search/api/tags/autocomplete.json" + queryParams;
    public static final String tagSearchUrl =
            "http://app.sharing.example/search/api/tags/search.json" + queryParams;
    public static final String userAutocompleteUrl =
            "http://app.sharing.example/search/api/users/autocomplete.json" + queryParams;
    public static final String userSearchUrl =
            "http://app.sharing.example/search/api/users/search.json" + queryParams;
    public static final String tagDetailUrl =
            "http://app.sharing.example/search/api/tag/detail.json" + queryParams;
    public static final String placeDetailUrl =
            "http://app.sharing.example/search/api/place/detail.json" + queryParams;
    public static final String popularStickersUrl =
            "http://app.sharing.example/search/api/stickers/popular.json" + queryParams;
    public static final String latestStickersUrl =
            "http://app.sharing.example/search/api/stickers/latest.json" + queryParams;
    public static final String stickerDetailUrl =
            "http://app.sharing.example/search/api/sticker/detail.json" + queryParams;
    public static final String userTilesUrl =
            "http://app.sharing.example/search/api/shares/user-tiles.json" + queryParams;
    public static final String followedTagsUrl =
            "http://app.sharing.example/search/api/tags/followed.json" + queryParams;
    public static final String userTagsUrl =
            "http://app.sharing.example/search/api/tags/user.json" + queryParams;
    public static final String contentUsersUrl =
            "http://app.sharing.example/search/api/contents/users.json" + queryParams;
    public static final String userDetailUrl =
            "http://app.sharing.example/search/api/user/detail.json" + queryParams;
    public static final String userBasicInfoUrl =
            "http://app.sharing.example/search/api/user/basic-info.json" + queryParams;
    public static final String feedbackUrl =
            "http://app.sharing.example/operation/api/feedback.json" + queryParams;
    public static final String shareDetailUrl =
            "http://app.sharing.example/search/api/share/detail.json" + queryParams;
    public static final String userTagUrl =
            "http://app.sharing.example/search/api/contents/user-tag.json" + queryParams;
    public static final String userUnofficialTagsUrl =
            "http://app.sharing.example/search/api/contents/user-unofficial-tags.json" + queryParams;
    public static final String commentListUrl =
            "http://app.sharing.example/search/api/comment/list.json" + queryParams;
    public static final String commentUrl =
            "http://app.sharing.example/review/api/comment.json" + queryParams;
    public static final String followingUrl =
            "http://app.sharing.example/search/api/relationships/following.json" + queryParams;
    public static final String recommendedUsersUrl =
            "http://app.sharing.example/search/api/users/recommended.json" + queryParams;
    public static final String followedUrl =
            "http://app.sharing.example/search/api/relationships/followed.json" + queryParams;
    public static final String plus1UsersUrl =
            "http://app.sharing.example/search/api/content/plus1-users.json" + queryParams;
    public static final String relationshipsUrl =
            "http://app.sharing.example/status/api/relationships/relationships.json" + queryParams;
    public static final String collectionUrl =
            "http://app.sharing.example/search/api/contents/collection.json" + queryParams;
    public static final String homepageUrl =
            "http://app.sharing.example/search/api/contents/homepage.json" + queryParams;
    public static final String contentListDetailUrl =
            "http://app.sharing.example/search/api/content/list-detail.json" + queryParams;
    public static final String userFollowingUrl =
            "http://app.sharing.example/search/api/contents/user-following.json" + queryParams;
    public static final String unreadCountUrl =
            "http://app.sharing.example/search/api/messages/unread-count.json" + queryParams;
    public static final String messagesListUrl =
            "http://app.sharing.example/search/api/messages/list.json" + queryParams;
    public static final String shareUrl =
            "http://app.sharing.example/share/api/share.json" + queryParams;
    public static final String flagUrl =
            "http://app.sharing.example/status/api/flag/flag.json" + queryParams;
    public static final String playBasicInfoUrl =
            "http://app.sharing.example/search/api/play/basic-info.json" + queryParams;
    public static final String playDetailUrl =
            "http://app.sharing.example/search/api/play/play-detail.json" + queryParams;
    public static final String articleDetailUrl =
            "http://app.sharing.example/search/api/article/detail.json" + queryParams;
    public static final String playsDateRangeUrl =
            "http://app.sharing.example/search/api/plays/date-range.json" + queryParams;
    public static final String stickersTilesUrl =
            "http://app.sharing.example/search/api/shares/stickers-tiles.json" + queryParams;
    public static final String stickersListUrl =
            "http://app.sharing.example/search/api/contents/stickers-list.json" + queryParams;
    public static final String placesTilesUrl =
            "http://app.sharing.example/search/api/shares/places-tiles.json" + queryParams;
    public static final String tagsTilesUrl =
            "http://app.sharing.example/search/api/shares/tags-tiles.json" + queryParams;
    public static final String contentTagsUrl =
            "http://app.sharing.example/search/api/contents/tags.json" + queryParams;
    public static final String userShareTagsUrl =
            "http://app.sharing.example/search/api/users/share-tags.json" + queryParams;
    public static final String userSharePlacesUrl =
            "http://app.sharing.example/search/api/users/share-places.json" + queryParams;
    public static final String contentAutocompleteUrl =
            "http://app.sharing.example/search/api/contents/autocomplete.json" + queryParams;
    public static final String contentSearchUrl =
            "http://app.sharing.example/search/api/contents/search.json" + queryParams;
    public static final String aboutUsUrl =
            "http://app.sharing.example/search/api/app/about-us.json" + queryParams;
    public static final String popularSharesUrl =
            "http://app.sharing.example/search/api/shares/popular.json" + queryParams;
    public static final String loginStatusUrl =
            "http://app.sharing.example/people/api/user/login-status.json" + queryParams;
    public static final String requestResetPasswordUrl =
            "http://app.sharing.example/people/api/user/mobile_request_reset_password.json" + queryParams;
    public static final String changePasswordUrl =
            "http://app.sharing.example/people/api/user/mobile_change_password.json" + queryParams;
    public static final String resetPasswordUrl =
            "http://app.sharing.example/people/api/user/mobile_reset_password.json" + queryParams;
    public static final String subjectsListUrl =
            "http://app.sharing.example/search/api/contents/subjects-list.json" + queryParams;
    public static final String subjectsActivitiesFilterUrl =
            "http://app.sharing.example/search/api/plays/subjects-activities-filter.json" + queryParams;
    public static final String subjectsPlaysFilterUrl =
            "http://app.sharing.example/search/api/plays/subjects-plays-filter.json" + queryParams;
    public static final String appVersionUrl =
            "http://app.sharing.example/search/api/app/version.json" + queryParams;
    public static final String nearbyPlaysUrl =
            "http://app.sharing.example/search/api/plays/nearby.json" + queryParams;
    public static final String deletedShareUrl =
            "http://app.sharing.example/share/api/share/deleted.json" + queryParams;
    public static final String profileStatusUrl =
            "http://app.sharing.example/search/api/user/profile-status.json" + queryParams;
    public static final String userPlaysUrl =
            "http://app.sharing.example/search/api/plays/user.json" + queryParams;
    public static final String snsLoginUrl =
            "http://app.sharing.example/passport/api/user/sns_login.json" + queryParams;
    public static final String recommendedRandomUsersUrl =
            "http://app.sharing.example/search/api/users/recommended-random.json" + queryParams;
    public static final String appConfigUrl =
            "http://app.sharing.example/api/app/config.json" + queryParams;
    public static final String superplayersListUrl =
            "http://app.sharing.example/search/api/superplayers/list.json" + queryParams;
    public static final String userDetailAliasUrl =
            "http://app.sharing.example/search/api/user/detail.json" + queryParams;
    public static final String superplayerContentUrl =
            "http://app.sharing.example/search/api/contents/superplayer.json" + queryParams;
    public static final String recommendSubjectsUrl =
            "http://app.sharing.example/search/api/subjects/recommend.json" + queryParams;
    public static final String homepageAliasUrl =
            "http://app.sharing.example/search/api/contents/homepage.json" + queryParams;
}
