/*
 * Holds one lazily created instance of an empty class, which get() hands out.
 */
package com.cydatro.module

class AssistFunsModule private constructor() {

    companion object {
        private var instance: AssistFunsModule? = null
            get() =
                if (field == null) {
                    field = AssistFunsModule()
                    field
                } else {
                    field
                }

        fun get(): AssistFunsModule {
            // Never throws, because the getter creates the instance before returning it.
            return instance!!
        }
    }

}
