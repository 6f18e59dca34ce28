/*
 * Builds the request body for a persisted-query call as a Gson-serializable object. A top-level
 * BffRequest holds an Extensions block with the query hash and version, a Variables block with
 * user, device and content parameters, and the query text and operation name. Callers normally use
 * the static build methods: they turn the Variables enums into their wire strings through
 * toString, assemble the nested objects with the Lombok builders and return the finished request.
 * The shorter build overload forwards to the longer one and fills the parameters it lacks with
 * null.
 */
package com.cylara.data.model.api.bff;

import auth.annotation.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Setter
@Builder
public class BffRequest implements Serializable {
    @SerializedName("extensions")
    private Extensions extensions;
    @SerializedName("variables")
    private Variables variables;
    @SerializedName("query")
    private String query;
    @SerializedName("operationName")
    private String operationName;

    /**
     * Package-private, so code outside this package creates instances through the builder or the
     * static build methods; each argument, null included, is stored as given.
     */
    BffRequest(Extensions extensions, Variables variables,
               String query, String operationName) {
        this.extensions = extensions;
        this.variables = variables;
        this.query = query;
        this.operationName = operationName;
    }

    // Overload without brand, query name, mpx guid and onboarding categories.
    public static BffRequest build(String name,
                                   Variables.VariablesType type,
                                   String userId,
                                   Variables.PlatformType platform,
                                   Variables.DeviceType device,
                                   String timeZone,
                                   boolean ld,
                                   String[] profile,
                                   boolean oneApp,
                                   int appVersion,
                                   String app,
                                   String query,
                                   String queryHash,
                                   Variables.OperationName operationName,
                                   String nationalBroadcastType,
                                   String nbcAffiliateName,
                                   String language,
                                   String telemundoAffiliateName,
                                   String playlistMachineName,
                                   boolean authorized) {
        // Arguments are forwarded by position, so the resulting Variables has null brand,
        // queryName, mpxGuid and onboardingCategories. Keep the order exact: most parameters are
        // Strings, and a swapped pair would still compile.
        return build(name, type, userId, platform, device,
                timeZone, ld, profile, oneApp, appVersion,
                app, query, queryHash, operationName,
                null, null, nationalBroadcastType,
                null,
                nbcAffiliateName, language, telemundoAffiliateName, playlistMachineName,
                null,
                authorized);
    }

    /**
     * type, platform and device must not be null, because their toString() is called without a
     * check; operationName may be null. The profile array and the onboardingCategories list are
     * passed to the builder as they are.
     */
    public static BffRequest build(String name,
                                   Variables.VariablesType type,
                                   String userId,
                                   Variables.PlatformType platform,
                                   Variables.DeviceType device,
                                   String timeZone,
                                   boolean ld,
                                   String[] profile,
                                   boolean oneApp,
                                   int appVersion,
                                   String app,
                                   String query,
                                   String queryHash,
                                   Variables.OperationName operationName,
                                   String brand,
                                   String queryName,
                                   String nationalBroadcastType,
                                   String mpxGuid,
                                   String nbcAffiliateName,
                                   String language,
                                   String telemundoAffiliateName,
                                   String playlistMachineName,
                                   List<String> onboardingCategories,
                                   boolean authorized) {
        // The persisted query gets queryHash and version 1, the same value as the PersistedQuery
        // field initializer, because the builder would otherwise pass 0 to the constructor.
        Extensions extensions = Extensions.builder()
                .persistedQuery(Extensions.PersistedQuery.builder()
                        .queryHash(queryHash)
                        .version(1)
                        .build())
                .build();
        // Builder setters are matched by name, so the order of these calls need not follow the
        // Variables constructor's parameter order. Example: VariablesType.SEGMENT is stored as
        // "segment" and PlatformType.FIRE_TV as "fireTv".
        Variables variables = Variables.builder()
                .name(name)
                .type(type.toString())
                .userId(userId)
                .platform(platform.toString())
                .device(device.toString())
                .ld(ld)
                .profile(profile)
                .timeZone(timeZone)
                .oneApp(oneApp)
                .appVersion(appVersion)
                .app(app)
                .brand(brand)
                .queryName(queryName)
                .nationalBroadcastType(nationalBroadcastType)
                .nbcAffiliateName(nbcAffiliateName)
                .telemundoAffiliateName(telemundoAffiliateName)
                .mpxGuid(mpxGuid)
                .language(language)
                .playlistMachineName(playlistMachineName)
                .onboardingCategories(onboardingCategories)
                .authorized(authorized)
                .build();
        // A null operationName stays null, but OperationName.UNDEFINED yields the empty string, so
        // the two give different field values; BONANZA_PAGE yields "bonanzaPage".
        return BffRequest.builder()
                .extensions(extensions)
                .variables(variables)
                .operationName(operationName == null ? null : operationName.toString())
                .query(query)
                .build();
    }

    /**
     * Holds only the persisted-query descriptor, which is serialized under the key persistedQuery.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class Extensions implements Serializable {
        @SerializedName("persistedQuery")
        private PersistedQuery persistedQuery;

        Extensions(PersistedQuery persistedQuery) {
            this.persistedQuery = persistedQuery;
        }

        /**
         * Returns a new builder on each call, so separate build invocations never share builder
         * state.
         */
        public static ExtensionsBuilder builder() {
            return new ExtensionsBuilder();
        }

        /**
         * Carries the query hash, sent under the key sha256Hash, and the version. It has no
         * getters, but Gson reads fields by reflection, so the JSON still contains both values.
         */
        public static class PersistedQuery implements Serializable {
            @SerializedName("version")
            int version = 1;
            @SerializedName("sha256Hash")
            String queryHash;

            /**
             * Both arguments are assigned unconditionally, so whatever value reaches this
             * constructor replaces the field's initial version of 1.
             */
            @Builder
            PersistedQuery(String queryHash, int version) {
                this.queryHash = queryHash;
                this.version = version;
            }

            public static PersistedQueryBuilder builder() {
                return new PersistedQueryBuilder();
            }

        }
    }

    /**
     * Parameters sent under the variables key. Every field is a plain String, boolean, int, array
     * or list, so callers must convert the nested enums to strings themselves, as build does.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class Variables implements Serializable {
        /**
         * Each constant's toString returns the string it was given, and build stores that string
         * in the type field. The strings mix case styles: PAGE gives "PAGE", but EPISODE gives
         * "episode".
         */
        public enum VariablesType {
            PAGE("PAGE"),
            BRAND_LANDING("BRAND_LANDING"),
            SERIES("SERIES"),
            TITLE("TITLE"),
            VIDEO("VIDEO"),
            LIVE_SCHEDULE("LIVE_SCHEDULE"),
            SEGMENT("segment"),
            EPISODE("episode"),
            MOVIE_FULL_VIDEO("movieFullVideo"),
            /**
             * UNDEFINED maps to the empty string, so it sends an empty type rather than leaving
             * the field null.
             */
            UNDEFINED("");

            private final String title;

            VariablesType(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return title;
            }
        }

        /**
         * Uses the same toString scheme as VariablesType; build stores the result in the platform
         * field. LOW_POWER_FIRE_TV has no DeviceType counterpart, so platform and device may
         * differ.
         */
        public enum PlatformType {
            ANDROID("android"),
            ANDROID_TV("androidTv"),
            FIRE_TABLET("fireTablet"),
            FIRE_TV("fireTv"),
            LOW_POWER_FIRE_TV("fireTvStick");
            private final String title;

            PlatformType(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return title;
            }
        }

        /**
         * Supplies the device field through toString. Each of the four constants has the same
         * string as the PlatformType constant of the same name.
         */
        public enum DeviceType {
            ANDROID("android"),
            ANDROID_TV("androidTv"),
            FIRE_TABLET("fireTablet"),
            FIRE_TV("fireTv");

            private final String title;

            DeviceType(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return title;
            }
        }

        /**
         * Supplies the top-level operationName through toString. build accepts null here as well
         * as UNDEFINED, and the two produce different values.
         */
        public enum OperationName {
            PAGE("page"),
            BONANZA_PAGE("bonanzaPage"),
            VIDEOS_SECTION("videosSection"),
            UNDEFINED("");

            private final String title;

            OperationName(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return title;
            }
        }

        /**
         * Maps each landing page to its string through the same title/toString scheme, for example
         * ALL_SHOWS to "allShows" and UNDEFINED to "".
         */
        public enum LandingPage {
            HOMEPAGE("homepage"),
            ALL_SHOWS("allShows"),
            ALL_BRANDS("allBrands"),
            BRAND_LANDING_PAGE("brandLandingPage"),
            MULTI_BRAND_ALL_SHOWS("multiBrandAllShows"),
            SEARCH("search"),
            LIVE("live"),
            UNDEFINED("");

            private final String title;

            LandingPage(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return title;
            }
        }

        @SerializedName("name")
        private String name;
        @SerializedName("type")
        private String type;
        @SerializedName("userId")
        private String userId;
        @SerializedName("platform")
        private String platform;
        @SerializedName("device")
        private String device;
        @SerializedName("timeZone")
        private String timeZone;
        @SerializedName("appVersion")
        private int appVersion;
        @SerializedName("app")
        private String app;
        @SerializedName("brand")
        private String brand;
        @SerializedName("queryName")
        private String queryName;
        /**
         * ld, profile and oneApp all carry FieldAnnotation, and build fills them from its
         * parameters of the same names.
         */
        @FieldAnnotation
        @SerializedName("ld")
        private boolean ld;
        /**
         * The array is held by reference, so later changes to the caller's array show up here.
         * Lombok's generated equals and hashCode compare it by contents.
         */
        @FieldAnnotation
        @SerializedName("profile")
        private String[] profile;
        @FieldAnnotation
        @SerializedName("oneApp")
        private boolean oneApp;
        @SerializedName("nationalBroadcastType")
        private String nationalBroadcastType;
        @SerializedName("nbcAffiliateName")
        private String nbcAffiliateName;
        @SerializedName("telemundoAffiliateName")
        private String telemundoAffiliateName;
        @SerializedName("mpxGuid")
        private String mpxGuid;
        @SerializedName("language")
        private String language;
        @SerializedName("playlistMachineName")
        private String playlistMachineName;
        /**
         * The Java name differs from the JSON key: this list is serialized as categories.
         */
        @SerializedName("categories")
        private List<String> onboardingCategories;
        @SerializedName("authorized")
        private boolean authorized;

        /**
         * Assigns every argument as given, with no checks or defaults. Null Strings and lists stay
         * null, and the ints and booleans take whatever the builder holds: 0 or false if never
         * set.
         */
        Variables(String name,
                  String type,
                  String userId,
                  String platform,
                  String device,
                  String timeZone,
                  int appVersion,
                  String app,
                  String brand,
                  String queryName,
                  boolean ld,
                  String[] profile,
                  boolean oneApp,
                  String nationalBroadcastType,
                  String nbcAffiliateName,
                  String telemundoAffiliateName,
                  String mpxGuid,
                  String language,
                  String playlistMachineName,
                  List<String> onboardingCategories,
                  boolean authorized) {
            this.name = name;
            this.type = type;
            this.userId = userId;
            this.platform = platform;
            this.device = device;
            this.timeZone = timeZone;
            this.appVersion = appVersion;
            this.app = app;
            this.brand = brand;
            this.queryName = queryName;
            this.ld = ld;
            this.profile = profile;
            this.oneApp = oneApp;
            this.nationalBroadcastType = nationalBroadcastType;
            this.nbcAffiliateName = nbcAffiliateName;
            this.telemundoAffiliateName = telemundoAffiliateName;
            this.mpxGuid = mpxGuid;
            this.language = language;
            this.playlistMachineName = playlistMachineName;
            this.onboardingCategories = onboardingCategories;
            this.authorized = authorized;
        }

        /**
         * Each call returns a fresh builder, so values set for one Variables never leak into the
         * next.
         */
        public static VariablesBuilder builder() {
            return new VariablesBuilder();
        }
    }


}
