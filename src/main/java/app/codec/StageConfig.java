/*
 * Describes a pipeline stage as base settings plus maps of included and excluded fields.
 */
package app.codec;

import java.util.Arrays;
import java.util.Map;

/** The fields a pipeline stage includes and excludes, over the base settings. */
public class StageConfig {
    /**
     * Takes the first 18 FieldKey constants in declaration order; Arrays.copyOf would pad with
     * nulls if the enum had fewer.
     */
    public static final FieldKey[] DEFAULT_FIELDS = Arrays.copyOf(FieldKey.values(), 18);
    public static final FieldKey[] EXTRA_FIELDS = {FieldKey.CUSTOM_ATTRIBUTES};
    public final BaseConfig base;
    public Map<FieldKey, Object> includedFields;
    public Map<FieldKey, Object> excludedFields;

    /**
     * The field maps start null and stay so until they are assigned or copied from another stage.
     */
    public StageConfig(BaseConfig base) {
        this.base = base;
    }

    /** A copy of another stage, sharing its base and field maps. */
    public StageConfig(StageConfig other) {
        this(other.base);
        includedFields = other.includedFields;
        excludedFields = other.excludedFields;
    }
}
