package web;

import java.util.HashMap;
import java.util.Map;

/** The values a page template is filled with, by name. */
public final class PageVariables {
    public final Map<String, String> values = new HashMap<>();
}
