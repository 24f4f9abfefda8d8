/*
 * Boots the example application with default properties and reads /v2/api-docs through MockMvc,
 * checking that described parameters and model properties get a bracketed list of their constraint
 * messages appended.
 */
package io.github.vellezo.apidoc.example;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Reads /v2/api-docs of the example application, with the plugins registered by the jar.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ApiDocsTest {

    /**
     * A format template that jsonPath(expression, args) fills with the name; the filter yields a
     * list, so the assertions match with contains.
     */
    static final String PARAMETER = "$.paths['/orders'].get.parameters[?(@.name == '%s')].description";
    static final String PROPERTY = "$.definitions.Order.properties.%s.description";

    @Autowired
    MockMvc mvc;

    @Test
    void parameterDescriptionsListConstraintMessages() throws Exception {
        // orderNo lists @NotNull's template key, since it sets no custom message, then @Min's
        // message, in annotation order. page has @ApiParam but no constraint, which gives empty
        // brackets. sort lacks @ApiParam and stays unbracketed.
        mvc.perform(get("/v2/api-docs"))
                .andExpect(jsonPath(PARAMETER, "orderNo").value(contains("order number[{javax.validation.constraints.NotNull.message}, from 100]")))
                .andExpect(jsonPath(PARAMETER, "page").value(contains("page[]")))
                .andExpect(jsonPath(PARAMETER, "buyer").value(contains("[up to 20 signs]")))
                .andExpect(jsonPath(PARAMETER, "sort").value(contains("sort")));
    }

    @Test
    void modelPropertyDescriptionsListConstraintMessages() throws Exception {
        // code and remark carry no @ApiModelProperty, so they have no description even though code
        // has @NotBlank; note has a description but no constraint, which gives empty brackets.
        mvc.perform(get("/v2/api-docs"))
                .andExpect(jsonPath(PROPERTY, "mail").value("buyer mail[{javax.validation.constraints.NotBlank.message}, a mail address]"))
                .andExpect(jsonPath(PROPERTY, "note").value("note[]"))
                .andExpect(jsonPath(PROPERTY, "code").doesNotExist())
                .andExpect(jsonPath(PROPERTY, "coupon").value("coupon[up to 8 signs]"))
                .andExpect(jsonPath(PROPERTY, "remark").doesNotExist());
    }
}
