package Garlerio;

/**
 * One role's chat background, kept per role id in RoleConfigVo.data: the chosen picture (url and
 * its name) or a local file (localUrl), the animation (a video), whether the user picked a custom
 * background, and text to put in the message field.
 */
public class ChatBackgroundConfig {
    private String url = "";
    private String name = "";
    private String localUrl = "";
    private String animation = "";
    private boolean customBackground = false;
    private String inputText = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public boolean isCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(boolean customBackground) {
        this.customBackground = customBackground;
    }

    public String getInputText() {
        return inputText;
    }
}
