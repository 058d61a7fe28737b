/*
 * Holds app-wide appearance and store settings as plain fields: colours as strings, switches as
 * booleans, and many settings typed as Object. Each field has an unchecked getter and setter.
 * Field names keep their own capitalisation, so accessor names such as getiOsAPPUDID and
 * isWillusedefaultnopcategory follow it exactly. Nothing here parses, defaults or checks a value,
 * so readers must handle nulls and, for Object fields, cast to whatever type was stored.
 */
package com.valreto.filmbaz.platform.model;

public class AppTheme {

    /**
     * Colour fields are plain strings with no enforced format, so code that parses them must
     * handle null and malformed text.
     */
    private String BackgroundColorofSecondaryButton;
    /**
     * Boolean fields read false until set.
     */
    private boolean ActivatePushNotification;
    /**
     * Object-typed fields accept a value of any type and read null until set.
     */
    private Object AndroidAppStatus;
    private Object AppDescription;
    private String AppImgUrl;
    private Object AppKey;
    private String AppLogoUrl;
    private Object AppName;
    private Object AppNameOnAppleStore;
    private Object AppNameOnGooglePlayStore;
    private Object AppUrlonAppleStore;
    private Object AppUrlOnGooglePlayStore;
    /**
     * Primary and secondary button colours are separate strings; setting one never changes the
     * other or either text colour.
     */
    private String BackgroundColorofPrimaryButton;
    /**
     * Typed as Object, so no date parsing or conversion happens here.
     */
    private Object CreatedDate;
    private boolean DefaultNopFlowSameAs;
    private Object DownloadUrl;
    private Object GcmApiKey;
    /**
     * Typed as Object despite its name, so a string, a number or anything else may be stored.
     */
    private Object GoogleApiProjectNumber;
    /**
     * Header background and header font/icon colours are independent; a caller sets each on its
     * own.
     */
    private String HeaderBackgroundColor;
    private String HeaderFontandIconColor;
    private String HighlightedTextColor;
    private Object iOsAPPUDID;
    private Object LicenceType;
    private Object MobilWebsiteURL;
    private Object PEMPassword;
    /**
     * Primary, secondary and highlighted text colours are three unrelated strings with no fallback
     * between them.
     */
    private String PrimaryTextColor;
    private Object PushNotificationHeading;
    private Object PushNotificationMessage;
    private boolean SandboxMode;
    private String SecondaryTextColor;
    private String TextColorofPrimaryButton;
    /**
     * The only int field; it reads 0 until set.
     */
    private int UploudeIOSPEMFile;
    private boolean Willusedefaultnopcategory;

    public String getBackgroundColorofSecondaryButton() {
        return BackgroundColorofSecondaryButton;
    }

    public void setBackgroundColorofSecondaryButton(String BackgroundColorofSecondaryButton) {
        this.BackgroundColorofSecondaryButton = BackgroundColorofSecondaryButton;
    }

    public boolean isActivatePushNotification() {
        return ActivatePushNotification;
    }

    public void setActivatePushNotification(boolean ActivatePushNotification) {
        this.ActivatePushNotification = ActivatePushNotification;
    }

    /**
     * Returns the stored Object as is; check its runtime type before casting.
     */
    public Object getAndroidAppStatus() {
        return AndroidAppStatus;
    }

    public void setAndroidAppStatus(Object AndroidAppStatus) {
        this.AndroidAppStatus = AndroidAppStatus;
    }

    public Object getAppDescription() {
        return AppDescription;
    }

    public void setAppDescription(Object AppDescription) {
        this.AppDescription = AppDescription;
    }

    public String getAppImgUrl() {
        return AppImgUrl;
    }

    public void setAppImgUrl(String AppImgUrl) {
        this.AppImgUrl = AppImgUrl;
    }

    public Object getAppKey() {
        return AppKey;
    }

    public void setAppKey(Object AppKey) {
        this.AppKey = AppKey;
    }

    public String getAppLogoUrl() {
        return AppLogoUrl;
    }

    public void setAppLogoUrl(String AppLogoUrl) {
        this.AppLogoUrl = AppLogoUrl;
    }

    public Object getAppName() {
        return AppName;
    }

    public void setAppName(Object AppName) {
        this.AppName = AppName;
    }

    public Object getAppNameOnAppleStore() {
        return AppNameOnAppleStore;
    }

    public void setAppNameOnAppleStore(Object AppNameOnAppleStore) {
        this.AppNameOnAppleStore = AppNameOnAppleStore;
    }

    public Object getAppNameOnGooglePlayStore() {
        return AppNameOnGooglePlayStore;
    }

    public void setAppNameOnGooglePlayStore(Object AppNameOnGooglePlayStore) {
        this.AppNameOnGooglePlayStore = AppNameOnGooglePlayStore;
    }

    public Object getAppUrlonAppleStore() {
        return AppUrlonAppleStore;
    }

    public void setAppUrlonAppleStore(Object AppUrlonAppleStore) {
        this.AppUrlonAppleStore = AppUrlonAppleStore;
    }

    public Object getAppUrlOnGooglePlayStore() {
        return AppUrlOnGooglePlayStore;
    }

    public void setAppUrlOnGooglePlayStore(Object AppUrlOnGooglePlayStore) {
        this.AppUrlOnGooglePlayStore = AppUrlOnGooglePlayStore;
    }

    /**
     * Returns the string exactly as set, or null if it was never set.
     */
    public String getBackgroundColorofPrimaryButton() {
        return BackgroundColorofPrimaryButton;
    }

    public void setBackgroundColorofPrimaryButton(String BackgroundColorofPrimaryButton) {
        this.BackgroundColorofPrimaryButton = BackgroundColorofPrimaryButton;
    }

    public Object getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Object CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    /**
     * Boolean accessors use the is prefix, so this reads DefaultNopFlowSameAs.
     */
    public boolean isDefaultNopFlowSameAs() {
        return DefaultNopFlowSameAs;
    }

    public void setDefaultNopFlowSameAs(boolean DefaultNopFlowSameAs) {
        this.DefaultNopFlowSameAs = DefaultNopFlowSameAs;
    }

    public Object getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(Object DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public Object getGcmApiKey() {
        return GcmApiKey;
    }

    public void setGcmApiKey(Object GcmApiKey) {
        this.GcmApiKey = GcmApiKey;
    }

    public Object getGoogleApiProjectNumber() {
        return GoogleApiProjectNumber;
    }

    public void setGoogleApiProjectNumber(Object GoogleApiProjectNumber) {
        this.GoogleApiProjectNumber = GoogleApiProjectNumber;
    }

    public String getHeaderBackgroundColor() {
        return HeaderBackgroundColor;
    }

    public void setHeaderBackgroundColor(String HeaderBackgroundColor) {
        this.HeaderBackgroundColor = HeaderBackgroundColor;
    }

    public String getHeaderFontandIconColor() {
        return HeaderFontandIconColor;
    }

    public void setHeaderFontandIconColor(String HeaderFontandIconColor) {
        this.HeaderFontandIconColor = HeaderFontandIconColor;
    }

    public String getHighlightedTextColor() {
        return HighlightedTextColor;
    }

    public void setHighlightedTextColor(String HighlightedTextColor) {
        this.HighlightedTextColor = HighlightedTextColor;
    }

    /**
     * The lowercase i after get mirrors the field's own first letter, iOsAPPUDID.
     */
    public Object getiOsAPPUDID() {
        return iOsAPPUDID;
    }

    public void setiOsAPPUDID(Object iOsAPPUDID) {
        this.iOsAPPUDID = iOsAPPUDID;
    }

    public Object getLicenceType() {
        return LicenceType;
    }

    public void setLicenceType(Object LicenceType) {
        this.LicenceType = LicenceType;
    }

    public Object getMobilWebsiteURL() {
        return MobilWebsiteURL;
    }

    public void setMobilWebsiteURL(Object MobilWebsiteURL) {
        this.MobilWebsiteURL = MobilWebsiteURL;
    }

    /**
     * Returns the stored reference directly, with no copying or masking.
     */
    public Object getPEMPassword() {
        return PEMPassword;
    }

    public void setPEMPassword(Object PEMPassword) {
        this.PEMPassword = PEMPassword;
    }

    public String getPrimaryTextColor() {
        return PrimaryTextColor;
    }

    public void setPrimaryTextColor(String PrimaryTextColor) {
        this.PrimaryTextColor = PrimaryTextColor;
    }

    public Object getPushNotificationHeading() {
        return PushNotificationHeading;
    }

    public void setPushNotificationHeading(Object PushNotificationHeading) {
        this.PushNotificationHeading = PushNotificationHeading;
    }

    public Object getPushNotificationMessage() {
        return PushNotificationMessage;
    }

    public void setPushNotificationMessage(Object PushNotificationMessage) {
        this.PushNotificationMessage = PushNotificationMessage;
    }

    /**
     * Reads false until setSandboxMode is called; nothing else in this class changes it.
     */
    public boolean isSandboxMode() {
        return SandboxMode;
    }

    public void setSandboxMode(boolean SandboxMode) {
        this.SandboxMode = SandboxMode;
    }

    public String getSecondaryTextColor() {
        return SecondaryTextColor;
    }

    public void setSecondaryTextColor(String SecondaryTextColor) {
        this.SecondaryTextColor = SecondaryTextColor;
    }

    public String getTextColorofPrimaryButton() {
        return TextColorofPrimaryButton;
    }

    public void setTextColorofPrimaryButton(String TextColorofPrimaryButton) {
        this.TextColorofPrimaryButton = TextColorofPrimaryButton;
    }

    /**
     * The accessor repeats the field's spelling, UploudeIOSPEMFile.
     */
    public int getUploudeIOSPEMFile() {
        return UploudeIOSPEMFile;
    }

    public void setUploudeIOSPEMFile(int UploudeIOSPEMFile) {
        this.UploudeIOSPEMFile = UploudeIOSPEMFile;
    }

    /**
     * The accessor name repeats the field's all-lowercase tail.
     */
    public boolean isWillusedefaultnopcategory() {
        return Willusedefaultnopcategory;
    }

    public void setWillusedefaultnopcategory(boolean Willusedefaultnopcategory) {
        this.Willusedefaultnopcategory = Willusedefaultnopcategory;
    }
}
