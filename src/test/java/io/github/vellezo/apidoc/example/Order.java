/*
 * A request-body model whose properties mix descriptions and Bean Validation constraints in the
 * combinations the api-docs tests check. Private fields are read through accessors and public ones
 * directly.
 */
package io.github.vellezo.apidoc.example;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

public class Order {

    @ApiModelProperty("buyer mail")
    @NotBlank
    @Email(message = "a mail address")
    private String mail;

    @ApiModelProperty("note")
    private String note;

    @NotBlank
    private String code;

    // Public fields without accessors, which Springfox reads directly.
    @ApiModelProperty("coupon")
    @Size(max = 8, message = "up to 8 signs")
    public String coupon;

    public String remark;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
