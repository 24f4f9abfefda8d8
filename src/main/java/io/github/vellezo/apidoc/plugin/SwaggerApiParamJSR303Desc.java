/*
 * Extends request parameter descriptions for parameters annotated with ApiParam: the annotation's
 * value text is followed by a bracketed list of the messages from the parameter's constraint
 * annotations. A non-empty ApiParam name also becomes the parameter name, while an empty one is
 * passed on as null. Parameters without ApiParam are skipped.
 */
package io.github.vellezo.apidoc.plugin;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import javax.validation.Constraint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spi.service.ParameterBuilderPlugin;
import springfox.documentation.spi.service.contexts.ParameterContext;

public class SwaggerApiParamJSR303Desc implements ParameterBuilderPlugin {

    private static final Logger log = LoggerFactory.getLogger(SwaggerApiParamJSR303Desc.class);

    public void apply(ParameterContext context) {
        // Find any simple ApiParam annotations
        Optional<ApiParam> apiParam = context.resolvedMethodParameter().findAnnotation(ApiParam.class);
        if (!apiParam.isPresent()) {
            return;
        }
        ApiParam annotation = apiParam.get();
        StringBuilder description = new StringBuilder();
        // A null value becomes empty, so the description can begin directly with the message list.
        description.append(Strings.nullToEmpty(annotation.value()));
        List<String> constraintMessages = Lists.newArrayList();
        List<Annotation> annotationList = context.resolvedMethodParameter().getAnnotations();
        if (!annotationList.isEmpty()) {
            for (Annotation parameterAnnotation : annotationList) {
                // Annotations lacking a Constraint meta-annotation, or lacking a message method,
                // are skipped.
                Constraint constraint = AnnotationUtils.findAnnotation(parameterAnnotation.getClass(), Constraint.class);
                if (constraint == null) {
                    continue;
                }
                Method messageMethod = ReflectionUtils.findMethod(parameterAnnotation.getClass(), "message");
                if (messageMethod == null) {
                    continue;
                }
                try {
                    // If the invocation fails, the stack trace is printed, that message is left
                    // out, and the loop goes on.
                    constraintMessages.add(String.valueOf(messageMethod.invoke(parameterAnnotation)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // With the value User id and one message m1 the result is User id[m1]. With no constraints
        // it is User id[].
        description.append(constraintMessages.toString());
        // Apply
        context.parameterBuilder().name(Strings.emptyToNull(annotation.name())).description(description.toString());
    }

    @Override
    public boolean supports(DocumentationType delimiter) {
        // Applies to every documentation type.
        return true;
    }

}
