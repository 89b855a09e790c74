package D5

typealias o_2 = channel.Call
typealias q_2 = channel.Reply
typealias p_2 = channel.CallHandler
