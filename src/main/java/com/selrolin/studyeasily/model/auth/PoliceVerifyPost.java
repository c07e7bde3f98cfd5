/*
 * Carries a verification request whose constructor sets the image type, image data, name, ID card
 * number, and quality and liveness control values all at once. The five getters turn a null field
 * into an empty string. The image field has no getter or setter and is read only directly. Field
 * names use underscores and match the keys listed in the doc comment.
 */
package com.selrolin.studyeasily.model.auth;

/**
 * describe:
 * 公安验验证
 */
public class PoliceVerifyPost {

    /**
     * image_type : 图片上传类型
     * image :
     * name : 姓名
     * id_card_number : 身份证号
     * quality_control : 质量控制
     * liveness_control : 活体检测控制
     */

    public String image_type;
    /**
     * Set only by the constructor. Reading it directly skips the null-to-empty conversion the
     * other getters apply.
     */
    public String image;
    public String name;
    public String id_card_number;
    public String quality_control;
    public String liveness_control;

    public PoliceVerifyPost(String image_type, String image, String name, String id_card_number, String quality_control, String liveness_control) {
        this.image_type = image_type;
        this.image = image;
        this.name = name;
        this.id_card_number = id_card_number;
        this.quality_control = quality_control;
        this.liveness_control = liveness_control;
    }

    public String getId_card_number() {
        // Example: a post built with a null card number returns "" here, but null when the field
        // is read directly.
        return id_card_number == null ? "" : id_card_number;
    }

    public String getImage_type() {
        return image_type == null ? "" : image_type;
    }

    public String getLiveness_control() {
        return liveness_control == null ? "" : liveness_control;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getQuality_control() {
        return quality_control == null ? "" : quality_control;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setLiveness_control(String liveness_control) {
        this.liveness_control = liveness_control;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuality_control(String quality_control) {
        this.quality_control = quality_control;
    }
}
