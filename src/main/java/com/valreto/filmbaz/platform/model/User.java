/*
 * Holds one user's profile, session ticket, service flag and activity statistics as mutable
 * properties, and derives a carrier code from a mobile-format username. Profile fields, including
 * age, are strings stored without validation. The point and count fields are independent longs:
 * sumPoint and orderPoint are stored as set and are not computed from the per-activity values.
 * Both getFlavor variants run the same checks through Utils and MobileValidator and return 1, 3 or
 * -1.
 */
package com.valreto.filmbaz.platform.model;

import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.platform.util.validators.MobileValidator;

/**
 * The id comes from BaseModel and is set only through the single-argument constructor.
 */
public class User extends BaseModel {

    private String username;
    private String fullname;
    private String age;
    private String sex;
    private String number;
    private String email;
    private String avatarId;

    private String ticket;
    private boolean serviceStatus;

    /**
     * Goes through BaseModel's setId rather than assigning the field, so whatever that setter does
     * applies here.
     */
    public User(String id) {
        setId(id);
    }

    /**
     * Sets only username and number; the id stays unset, so this form suits a user not yet known
     * by id.
     */
    public User(String username, String number) {
        this.username = username;
        this.number = number;
    }

    public User() {
    }


    /**
     * Counts and points come in pairs per activity (bookmarks, comments, likes, seens, shares,
     * specs); each setter stores its value without updating any other field.
     */
    private long allCredit;
    private long countBookmarks;
    private long bookmarkPoints;
    private long commentPoints;
    private long countComments;
    private long likePoints;
    private long countLikes;
    private long seenPoints;
    private long countSeens;

    private long sharePoints;
    private long countShares;
    private long specPoints;
    private long countSpecs;
    /**
     * Not recomputed when the per-activity points change; a caller that updates points must set
     * sumPoint too if it needs to stay in step.
     */
    private long sumPoint;
    private long orderPoint;
    private boolean main;


    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public long getAllCredit() {
        return allCredit;
    }

    public void setAllCredit(long allCredit) {
        this.allCredit = allCredit;
    }

    public long getCountBookmarks() {
        return countBookmarks;
    }

    public void setCountBookmarks(long countBookmarks) {
        this.countBookmarks = countBookmarks;
    }

    public long getBookmarkPoints() {
        return bookmarkPoints;
    }

    public void setBookmarkPoints(long bookmarkPoints) {
        this.bookmarkPoints = bookmarkPoints;
    }

    public long getCommentPoints() {
        return commentPoints;
    }

    public void setCommentPoints(long commentPoints) {
        this.commentPoints = commentPoints;
    }

    public long getCountComments() {
        return countComments;
    }

    public void setCountComments(long countComments) {
        this.countComments = countComments;
    }

    public long getLikePoints() {
        return likePoints;
    }

    public void setLikePoints(long likePoints) {
        this.likePoints = likePoints;
    }

    public long getCountLikes() {
        return countLikes;
    }

    public void setCountLikes(long countLikes) {
        this.countLikes = countLikes;
    }

    public long getSeenPoints() {
        return seenPoints;
    }

    public void setSeenPoints(long seenPoints) {
        this.seenPoints = seenPoints;
    }

    public long getCountSeens() {
        return countSeens;
    }

    public void setCountSeens(long countSeens) {
        this.countSeens = countSeens;
    }

    public long getSharePoints() {
        return sharePoints;
    }

    public void setSharePoints(long sharePoints) {
        this.sharePoints = sharePoints;
    }

    public long getCountShares() {
        return countShares;
    }

    public void setCountShares(long countShares) {
        this.countShares = countShares;
    }

    public long getSpecPoints() {
        return specPoints;
    }

    public void setSpecPoints(long specPoints) {
        this.specPoints = specPoints;
    }

    public long getCountSpecs() {
        return countSpecs;
    }

    public void setCountSpecs(long countSpecs) {
        this.countSpecs = countSpecs;
    }

    public long getSumPoint() {
        return sumPoint;
    }

    public void setSumPoint(long sumPoint) {
        this.sumPoint = sumPoint;
    }

    public long getOrderPoint() {
        return orderPoint;
    }

    public void setOrderPoint(long orderPoint) {
        this.orderPoint = orderPoint;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    // 1 for an MCI number, 3 for an MTN number, -1 otherwise
    public static int getFlavor(String username) {
        // The && short-circuits, so validateMobile and the carrier checks run only after
        // Utils.isNotEmpty accepts the username.
        if (Utils.isNotEmpty(username) && MobileValidator.validateMobile(username)) {
            // MCI is tested first, so a username that both carrier validators would accept gets 1,
            // never 3.
            if (MobileValidator.validateMobileMCI(username)) {
                return 1;
            } else if (MobileValidator.validateMobileMTN(username)) {
                return 3;
            }
        }
        // Reached for an empty username, for one that fails validateMobile, and for a valid mobile
        // that neither carrier check accepts.
        return -1;
    }

    /**
     * Applies the same checks as the static overload to this user's username field, not the number
     * field, so a user built with User(username, number) is classified by the first argument.
     */
    public int getFlavor() {
        if (Utils.isNotEmpty(username) && MobileValidator.validateMobile(username)) {
            if (MobileValidator.validateMobileMCI(username)) {
                return 1;
            } else if (MobileValidator.validateMobileMTN(username)) {
                return 3;
            }
        }
        return -1;
    }
}
