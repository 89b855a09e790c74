/*
 * Holds a fixed stage config and the mutable, ordered list of processors that PipelineRunner
 * walks.
 */
package app.codec;

import java.util.ArrayList;

public class PipelineConfig {
    public final StageConfig stage;
    public ArrayList<EventSink> processors;

    public PipelineConfig(StageConfig stage) {
        this.stage = stage;
    }
}
