/*
 * Copies agent data field by field between three shapes: the CXAgent model, the database
 * CXAgentTuple and the remote CXAgentResponse. Each public method picks its working-hours
 * converter by Kotlin overload resolution on the argument's static type. A new source type
 * therefore needs its own private converter. No value is checked or changed, and strings pass
 * through as they are.
 */
package com.soldevik.cxagent.models

import com.soldevik.cxagent.arch.remote.CXAgentResponse
import com.soldevik.cxagent.arch.remote.WorkingHoursResponse
import com.soldevik.guestapp.database.cxagent.CXAgentTuple
import com.soldevik.guestapp.database.cxagent.WorkingHoursTuple

class CXAgentMapper {
  /**
   * A null tuple yields null through the safe call; any other tuple always maps to an agent.
   */
  fun toAgent(tuple: CXAgentTuple?): CXAgent? {
    return tuple?.run {
      CXAgent(
          reservationId = reservationId,
          name = name,
          phone = phone,
          photoUrl = photoUrl,
          workingHours = toWorkingHours(workingHours)
      )
    }
  }

  private fun toWorkingHours(workingHours: WorkingHoursTuple) =
      WorkingHours(
          from = workingHours.from,
          to = workingHours.to
      )

  fun toAgent(agent: CXAgentResponse): CXAgent {
    return agent.run {
      CXAgent(
          reservationId = reservationId,
          name = name,
          phone = phone,
          photoUrl = photoUrl,
          workingHours = toWorkingHours(workingHours)
      )
    }
  }

  private fun toWorkingHours(workingHours: WorkingHoursResponse) =
      WorkingHours(
          from = workingHours.from,
          to = workingHours.to
      )

  /**
   * Lets an agent be turned into a tuple for storage; toAgent(tuple) maps it back to a CXAgent.
   */
  fun toTuple(agent: CXAgent): CXAgentTuple {
    return agent.run {
      CXAgentTuple(
          reservationId = reservationId,
          name = name,
          phone = phone,
          photoUrl = photoUrl,
          workingHours = toWorkingHoursTuple(workingHours)
      )
    }
  }

  private fun toWorkingHoursTuple(workingHours: WorkingHours) =
      WorkingHoursTuple(
          from = workingHours.from,
          to = workingHours.to
      )

  /**
   * Goes straight from the remote response to a tuple without building a CXAgent in between.
   */
  fun toTuple(agent: CXAgentResponse): CXAgentTuple {
    return agent.run {
      CXAgentTuple(
          reservationId = reservationId,
          name = name,
          phone = phone,
          photoUrl = photoUrl,
          workingHours = toWorkingHoursTuple(workingHours)
      )
    }
  }

  private fun toWorkingHoursTuple(workingHours: WorkingHoursResponse) =
      WorkingHoursTuple(
          from = workingHours.from,
          to = workingHours.to
      )
}
