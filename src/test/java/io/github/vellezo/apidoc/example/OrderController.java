/*
 * Declares the /orders endpoints whose documented parameters and Order body the api-docs tests
 * inspect; the handlers only echo their input back.
 */
package io.github.vellezo.apidoc.example;

import io.swagger.annotations.ApiParam;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderController {

    @GetMapping("/orders")
    public String find(@ApiParam(value = "order number", name = "orderNo") @RequestParam @NotNull @Min(value = 100, message = "from 100") Long number,
                       @ApiParam("page") @RequestParam int page,
                       @ApiParam("") @RequestParam @Size(max = 20, message = "up to 20 signs") String buyer,
                       @RequestParam String sort) {
        return number + " " + page + " " + buyer + " " + sort;
    }

    @PostMapping("/orders")
    public Order create(@RequestBody Order order) {
        return order;
    }
}
