/*
 * Builds a test double of MoveInFeedbackTagClassifier whose classify result is configured up
 * front, not computed from its input. Each configuring call replaces the held StatefulMock and
 * returns the builder for chaining; before any call, a no-argument StatefulMock.Fallback is held.
 */
package com.soldevik.inbox.movein.feedback.models

import com.soldevik.guestapp.test.shared.StatefulMock
import com.soldevik.guestapp.test.shared.TestException
import com.soldevik.guestapp.test.shared.getUnbundled

class FakeMoveInFeedbackTagClassifierBuilder {
    private var classify: StatefulMock<Map<Int, List<MoveInFeedbackTag>>> = StatefulMock.Fallback()

    infix fun classifySuccessfully(classify: Map<Int, List<MoveInFeedbackTag>>): FakeMoveInFeedbackTagClassifierBuilder {
        this.classify = StatefulMock.WithValue(classify)
        return this
    }

    fun classifyFailure(exception: Exception = TestException()): FakeMoveInFeedbackTagClassifierBuilder {
        classify = StatefulMock.Fallback(exception)
        return this
    }

    fun build(): MoveInFeedbackTagClassifier {
        return object : MoveInFeedbackTagClassifier {
            override fun classify(tags: List<MoveInFeedbackTag>): Map<Int, List<MoveInFeedbackTag>> {
                // The tags argument is ignored, and the builder's property is read on every call,
                // so reconfiguring the builder after build() still changes what this returns.
                return classify.getUnbundled()
            }
        }
    }
}
