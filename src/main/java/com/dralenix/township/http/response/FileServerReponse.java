/*
 * A configuration tree made only of get/set pairs: share path strings, an image server address,
 * ringletter app settings with one certificate name per platform, and protocol document strings.
 * No method reads, checks or derives anything. Each getter returns what its setter last stored,
 * and every field starts as null. All nested types are non-static inner classes, so code can only
 * create one through an enclosing object, for example outer.new ShareBean(). Unlike
 * GroupDetailResponse, this class does not extend BaseResponse, so its toString is the one from
 * Object.
 */
package com.dralenix.township.http.response;

public class FileServerReponse {

    /**
     * share : {"govermentShare":"/gov/answer/share/","newShare":"/gov/article/share/","poliyShare":"/polity/share/","postShare":"/rule/detail/","workMatterShare":"/gov/workNews/share/"}
     * imageServer : {"accessUrl":"http://files.example:5080/"}
     * ringletter : {"appName":"切片2.4","appkey":"<APP_KEY>","android":{"apnsCertName":"androidpush-test"},"ios":{"apnsCertName":"PushProd"}}
     */

    private Protocol protocol;

    /**
     * Protocol does not appear in the sample JSON above. It stays null until this setter is
     * called.
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    /**
     * These three field names match the top-level keys of the sample JSON above: share,
     * imageServer and ringletter.
     */
    private ShareBean share;
    private ImageServerBean imageServer;
    private RingletterBean ringletter;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public ImageServerBean getImageServer() {
        return imageServer;
    }

    public void setImageServer(ImageServerBean imageServer) {
        this.imageServer = imageServer;
    }

    public RingletterBean getRingletter() {
        return ringletter;
    }

    public void setRingletter(RingletterBean ringletter) {
        this.ringletter = ringletter;
    }

    /**
     * Holds five path fragments as strings, and in the sample each one starts and ends with a
     * slash. The field names keep the exact spelling of the sample keys, such as govermentShare
     * and poliyShare. No getter adds a prefix or guards against null.
     */
    public class ShareBean {
        /**
         * govermentShare : /gov/answer/share/
         * newShare : /gov/article/share/
         * poliyShare : /polity/share/
         * postShare : /rule/detail/
         * workMatterShare : /gov/workNews/share/
         */
        private String govermentShare;
        private String newShare;
        private String poliyShare;
        private String postShare;
        private String workMatterShare;

        public String getPostShare() {
            return postShare;
        }

        public void setPostShare(String postShare) {
            this.postShare = postShare;
        }

        public String getNewShare() {
            return newShare;
        }

        public void setNewShare(String newShare) {
            this.newShare = newShare;
        }

        public String getWorkMatterShare() {
            return workMatterShare;
        }

        public void setWorkMatterShare(String workMatterShare) {
            this.workMatterShare = workMatterShare;
        }

        public String getPoliyShare() {
            return poliyShare;
        }

        public void setPoliyShare(String poliyShare) {
            this.poliyShare = poliyShare;
        }

        public String getGovermentShare() {
            return govermentShare;
        }

        public void setGovermentShare(String govermentShare) {
            this.govermentShare = govermentShare;
        }
    }

    /**
     * Wraps one base address string. The sample value ends with a slash, and nothing here adds or
     * removes one.
     */
    public class ImageServerBean {
        /**
         * accessUrl : http://files.example:5080/
         */

        private String accessUrl;

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }
    }

    /**
     * Groups an app name and app key with one settings object per platform. android and ios stay
     * null until they are set, so a chained call such as getAndroid().getApnsCertName() needs the
     * platform object to be present.
     */
    public class RingletterBean {
        /**
         * appName : 切片2.4
         * appkey : <APP_KEY>
         * android : {"apnsCertName":"androidpush-test"}
         * ios : {"apnsCertName":"PushProd"}
         */

        private String appName;
        private String appkey;
        private AndroidBean android;
        private IosBean ios;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public IosBean getIos() {
            return ios;
        }

        public void setIos(IosBean ios) {
            this.ios = ios;
        }

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        /**
         * IosBean and AndroidBean have the same shape, a single apnsCertName string, but they are
         * separate types and cannot stand in for each other.
         */
        public class IosBean {
            /**
             * apnsCertName : PushProd
             */
            private String apnsCertName;

            public String getApnsCertName() {
                return apnsCertName;
            }

            public void setApnsCertName(String apnsCertName) {
                this.apnsCertName = apnsCertName;
            }
        }

        public class AndroidBean {
            /**
             * apnsCertName : androidpush-test
             */
            private String apnsCertName;

            public String getApnsCertName() {
                return apnsCertName;
            }

            public void setApnsCertName(String apnsCertName) {
                this.apnsCertName = apnsCertName;
            }
        }
    }

    /**
     * Four independent strings with no sample shown. None of them is checked or combined with the
     * share paths or the image server address.
     */
    public class Protocol {
        private String release;
        private String agreement;
        private String regulation;

        private String privacyAgreement;

        public String getPrivacyAgreement() {
            return privacyAgreement;
        }

        public void setPrivacyAgreement(String privacyAgreement) {
            this.privacyAgreement = privacyAgreement;
        }

        public String getRelease() {
            return release;
        }

        public void setRelease(String release) {
            this.release = release;
        }

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public String getRegulation() {
            return regulation;
        }

        public void setRegulation(String regulation) {
            this.regulation = regulation;
        }
    }
}
