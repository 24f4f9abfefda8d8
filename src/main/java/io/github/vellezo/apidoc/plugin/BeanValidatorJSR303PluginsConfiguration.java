/*
 * Registers the two Springfox plugins that append bean validation constraint messages to parameter
 * and model property descriptions. They are registered when the property github-apidoc.jsr303Hint
 * is absent or set to anything other than false.
 */
package io.github.vellezo.apidoc.plugin;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;

@Configuration
@ConditionalOnProperty(prefix = "github-apidoc", name = "jsr303Hint", matchIfMissing = true)
public class BeanValidatorJSR303PluginsConfiguration {

	/**
	 * Shared by both beans: the highest precedence plus 500, so they sort early but after any
	 * plugin ordered between that precedence and this value.
	 */
	private static final int BEAN_VALIDATOR_PLUGIN_ORDER = Ordered.HIGHEST_PRECEDENCE + 500;

	@Bean
	@Order(BEAN_VALIDATOR_PLUGIN_ORDER)
	SwaggerApiParamJSR303Desc swaggerApiParamJsr303Desc() {
		return new SwaggerApiParamJSR303Desc();
	}

	@Bean
	@Order(BEAN_VALIDATOR_PLUGIN_ORDER)
	SwaggerApiModelPropertyJSR303Desc swaggerApiModelPropertyJsr303Desc() {
		return new SwaggerApiModelPropertyJSR303Desc();
	}
}
