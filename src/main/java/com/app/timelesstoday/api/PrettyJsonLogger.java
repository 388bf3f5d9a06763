package com.app.timelesstoday.api;

import ab.e_2;
import ab.f_2;
import ab.n_2;

import ic.a_2;

// Reformats JSON messages before passing them to the platform log.
class PrettyJsonLogger implements a_2.b_2 {
    private e_2 gson = new f_2()
            .d()
            .b();

    private fc.f_2 platform = fc.f_2.m();


    @Override public void log(String message) {
        String logMessage;
        // Only messages starting with "{" are reformatted. Arrays and text with leading whitespace
        // are logged unchanged.
        if(message.startsWith("{")){
            n_2 jp = new n_2();
            logMessage = gson.q(jp.c(message));
        }else{
            logMessage = message;
        }
        platform.t(4, logMessage, null);
    }


}
