package eltebex.studio.oceanofdevotion2;

/**
 * One database row (a video or a kirtan): its title, description and link.
 */
public class Model {
    private String title, desc, link;

    public Model() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
