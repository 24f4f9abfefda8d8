/*
 * Boots the example application with the github-apidoc.jsr303Hint property set to false and
 * checks, through MockMvc, that /v2/api-docs keeps the plain descriptions from @ApiParam and
 * @ApiModelProperty. No bracketed constraint messages are appended, unlike what ApiDocsTest
 * expects when the property is left unset.
 */
package io.github.vellezo.apidoc.example;

import static io.github.vellezo.apidoc.example.ApiDocsTest.PARAMETER;
import static io.github.vellezo.apidoc.example.ApiDocsTest.PROPERTY;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(properties = "github-apidoc.jsr303Hint=false")
@AutoConfigureMockMvc
class ApiDocsHintOffTest {

    @Autowired
    MockMvc mvc;

    @Test
    void switchedOffLeavesSpringfoxDescriptions() throws Exception {
        // PARAMETER selects by a filter and so yields a list, hence contains; PROPERTY is a direct
        // path that yields a single string.
        mvc.perform(get("/v2/api-docs"))
                .andExpect(jsonPath(PARAMETER, "orderNo").value(contains("order number")))
                .andExpect(jsonPath(PARAMETER, "page").value(contains("page")))
                .andExpect(jsonPath(PROPERTY, "mail").value("buyer mail"))
                .andExpect(jsonPath(PROPERTY, "note").value("note"))
                .andExpect(jsonPath(PROPERTY, "coupon").value("coupon"));
    }
}
