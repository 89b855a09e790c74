/*
 * Pairs a pipeline config with an integer version; both are fixed at construction.
 */
package app.codec;

public class ConfigRef {
    public final PipelineConfig pipeline;
    public final int version;

    public ConfigRef(PipelineConfig pipeline, int version) {
        this.pipeline = pipeline;
        this.version = version;
    }
}
