package model

/** A data model read from the current API. */
open class Model : BaseModel()
