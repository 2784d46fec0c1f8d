package pipeline

/**
 * State shared by the stages of one pipeline run; passed along unchanged from stage to stage.
 */
open class PipelineContext
