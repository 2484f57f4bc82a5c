Creator "example"
graph [
	node [ id 1 label "Start" graphics [ x 50 y 50 w 60 h 30 fill "#CCFFCC" ] ]
	node [ id 2 label "Work" graphics [ x 200 y 50 w 80 h 40 ] ]
	node [ id 3 label "End" graphics [ x 200 y 150 w 60 h 30 outline "#FF0000" ] ]
	edge [ source 1 target 2 label "begin" ]
	edge [ source 2 target 3 label "finish"
		edgeAnchor [ xSource 0.5 ySource 1.0 ]
		LabelGraphics [ color "#0000FF" fontStyle "bold" ]
	]
	edge [ source 3 target 1 ]
]
