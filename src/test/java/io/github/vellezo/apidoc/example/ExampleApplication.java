package io.github.vellezo.apidoc.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * The example host: a Spring Boot web application with Springfox, which gets the plugins only
 * through the jar's auto-configuration. Its document is read at /v2/api-docs.
 */
@SpringBootApplication
@EnableSwagger2
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
