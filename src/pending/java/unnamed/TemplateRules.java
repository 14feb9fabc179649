/*
 * Restricts which car template types may appear inside a parent template. DEFAULT_RULES allows
 * grid, message, list and pane templates; STRICT_RULES allows those four plus SearchTemplate, so a
 * SearchTemplate passes STRICT_RULES but throws under DEFAULT_RULES.
 */
package unnamed;

import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.SearchTemplate;

import com.google.common.collect.ImmutableSet;

public class TemplateRules {
    public static final TemplateRules DEFAULT_RULES = new TemplateRules(ImmutableSet.of(GridTemplate.class, MessageTemplate.class, ListTemplate.class, PaneTemplate.class));
    public static final TemplateRules STRICT_RULES = new TemplateRules(ImmutableSet.of(ListTemplate.class, PaneTemplate.class, GridTemplate.class, MessageTemplate.class, SearchTemplate.class));
    public ImmutableSet<Class<? extends CarTemplate>> allowedTypes;

    public TemplateRules(ImmutableSet<Class<? extends CarTemplate>> allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    public void checkAllowed(CarTemplate template) {
        // contains compares the exact runtime class, so a subclass of an allowed type is rejected;
        // a null template throws NullPointerException.
        if (!this.allowedTypes.contains(template.getClass())) {
            throw new IllegalArgumentException(String.format("%s is not allowed as content within the parent template", template.getClass().getSimpleName()));
        }
    }
}
