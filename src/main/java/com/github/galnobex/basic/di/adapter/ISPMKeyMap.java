package com.github.galnobex.basic.di.adapter;

import com.github.galnobex.basic.R;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public interface ISPMKeyMap {

    //SPM id
    int spmKeyId = begin$spmKeyId();

    static int begin$spmKeyId() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return R.id.id_key_spm;
    }

    //ME 封装的spm数据
    int miKeyId = R.id.id_key_mi;

    //extra
    int extraKeyId = R.id.id_key_extra;

    //埋点flag mi or miAndZhuGe
    int miFlagKeyId = R.id.id_key_mi_flag;

    //zhuge flag mi or miAndZhuGe
    int zhugeFlagKeyId = R.id.id_key_zhuge_flag;

    //extra flag
    int extraFlagKeyId = R.id.id_key_extra_flag;

    //trace flag
    int traceFlagKeyId = R.id.id_key_trace_flag;

    //返回参数
    int resultKeyId = R.id.id_key_result;

    //key mi offset 展示埋点偏移
    int miOffsetKeyId = R.id.id_key_mi_offset;

    //装饰范围
    int scopeKeyId = R.id.id_key_scope;
}
