/*
 * Extends the description of documented model properties that carry an ApiModelProperty
 * annotation: the annotation's value text is followed by a bracketed list of the messages from the
 * field's constraint annotations. The annotation is looked up first on the annotated element and
 * then on the bean property definition, and the field comes from the same source. Properties
 * without the annotation are left unchanged. Because supports returns true, Springfox calls apply
 * for each property under every documentation type.
 */
package io.github.vellezo.apidoc.plugin;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModelProperty;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import javax.validation.Constraint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

import springfox.documentation.schema.Annotations;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spi.schema.ModelPropertyBuilderPlugin;
import springfox.documentation.spi.schema.contexts.ModelPropertyContext;
import springfox.documentation.swagger.schema.ApiModelProperties;

public class SwaggerApiModelPropertyJSR303Desc implements ModelPropertyBuilderPlugin {

    private static final Logger log = LoggerFactory.getLogger(SwaggerApiModelPropertyJSR303Desc.class);

    public void apply(ModelPropertyContext context) {
        // Find any simple ApiModelProperty annotations
        Optional<ApiModelProperty> annotation = Optional.absent();
        if (context.getAnnotatedElement().isPresent()) {
            // Optional.or keeps a value already found, so an annotation on the annotated element
            // takes priority over the bean property definition.
            annotation = annotation.or(ApiModelProperties.findApiModePropertyAnnotation(context.getAnnotatedElement().get()));
        }
        if (context.getBeanPropertyDefinition().isPresent()) {
            annotation = annotation.or(Annotations.findPropertyAnnotation(context.getBeanPropertyDefinition().get(), ApiModelProperty.class));
        }
        // If an annotation is found, append the JSR-303 constraint messages of the field to its description
        if (annotation.isPresent()) {
            StringBuilder description = new StringBuilder();
            // A null value becomes empty, so the description can begin directly with the message
            // list.
            description.append(Strings.nullToEmpty(annotation.get().value()));
            List<String> constraintMessages = Lists.newArrayList();
            // The context holds either the field itself or a bean property definition.
            Field field = context.getAnnotatedElement().isPresent()
                    ? (Field) context.getAnnotatedElement().get()
                    : context.getBeanPropertyDefinition().get().getField().getAnnotated();
            // Every annotation on the field is checked, and only those meta-annotated with
            // Constraint that also expose a message method add an entry.
            for (Annotation fieldAnnotation : field.getAnnotations()) {
                Constraint constraint = AnnotationUtils.findAnnotation(fieldAnnotation.getClass(), Constraint.class);
                if (constraint != null) {
                    Method messageMethod = ReflectionUtils.findMethod(fieldAnnotation.getClass(), "message");
                    if (messageMethod != null) {
                        try {
                            // message() returns the template as declared, for example
                            // {javax.validation.constraints.NotNull.message}, not resolved text.
                            // If the call fails, the stack trace is printed and that message is
                            // skipped.
                            constraintMessages.add(String.valueOf(messageMethod.invoke(fieldAnnotation)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // List.toString brackets the entries, so the value Name with two messages gives
            // Name[m1, m2]. With no constraints, "[]" is still appended.
            description.append(constraintMessages.toString());
            context.getBuilder().description(description.toString());
        }
    }

    @Override
    public boolean supports(DocumentationType delimiter) {
        // Applies to every documentation type.
        return true;
    }

}
