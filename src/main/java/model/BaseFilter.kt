package model

/** A filter of a list request (its fields become query parameters). */
open class BaseFilter : BaseModel()
