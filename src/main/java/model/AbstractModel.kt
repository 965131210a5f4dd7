package model

/** A data model sent to or read from the current API. */
abstract class AbstractModel : BaseModel()
